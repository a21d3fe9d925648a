package com.zenvara.tennis.http.entity;

/**
 * Small holder of a title, a count and an index. Each setter returns this, so calls can be
 * chained, for example new LearnEvaluatePost().setTitle(t).setCount(3).setIndex(0).
 */
public class LearnEvaluatePost {

    private String title;
    private int count;
    /**
     * Plain int with no range check; it reads 0 until set.
     */
    private int index;

    public String getTitle() {
        return title;
    }

    public LearnEvaluatePost setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getCount() {
        return count;
    }

    public LearnEvaluatePost setCount(int count) {
        this.count = count;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public LearnEvaluatePost setIndex(int index) {
        this.index = index;
        return this;
    }

}
