package com.zenvara.tennis.http.entity;

/**
 * Record for one coach appraisal. It holds an id, the hours taught, six separate comment counts
 * and the nested coach record. Unlike CoachHostCoachDetailVo, it offers no total of the counts, so
 * callers add comment1 to comment6 themselves when they need one.
 */
public class LearnAppraisevo {

    private String id;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int teachHours;
    /**
     * comment1 to comment6 are independent int counters. Each one defaults to 0.
     */
    private int comment1;
    private int comment2;
    private int comment3;
    private int comment4;
    private int comment5;
    private int comment6;
    /**
     * Nested coach record. It holds null until set.
     */
    private CoachVos venuesCoachVo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTeachHours() {
        return teachHours;
    }

    public void setTeachHours(int teachHours) {
        this.teachHours = teachHours;
    }

    public int getComment1() {
        return comment1;
    }

    public void setComment1(int comment1) {
        this.comment1 = comment1;
    }

    public int getComment2() {
        return comment2;
    }

    public void setComment2(int comment2) {
        this.comment2 = comment2;
    }

    public int getComment3() {
        return comment3;
    }

    public void setComment3(int comment3) {
        this.comment3 = comment3;
    }

    public int getComment4() {
        return comment4;
    }

    public void setComment4(int comment4) {
        this.comment4 = comment4;
    }

    public int getComment5() {
        return comment5;
    }

    public void setComment5(int comment5) {
        this.comment5 = comment5;
    }

    public int getComment6() {
        return comment6;
    }

    public void setComment6(int comment6) {
        this.comment6 = comment6;
    }

    public CoachVos getVenuesCoachVo() {
        return venuesCoachVo;
    }

    public void setVenuesCoachVo(CoachVos venuesCoachVo) {
        this.venuesCoachVo = venuesCoachVo;
    }

}
