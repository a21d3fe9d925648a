/*
 * Pairs a times string with an int num. num reads 0 when unset, and times reads null.
 */
package com.zenvara.tennis.http.entity;

public class CourseTemplateVos {

    private String times;
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

}
