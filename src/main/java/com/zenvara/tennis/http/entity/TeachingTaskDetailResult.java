/*
 * Extends Result with one TeachingTaskDetailVo field, which is null until its setter is called.
 */
package com.zenvara.tennis.http.entity;

public class TeachingTaskDetailResult extends Result {

    private TeachingTaskDetailVo coursecoachvo;

    public TeachingTaskDetailVo getCoursecoachvo() {
        return coursecoachvo;
    }

    public void setCoursecoachvo(TeachingTaskDetailVo coursecoachvo) {
        this.coursecoachvo = coursecoachvo;
    }
}
