/*
 * Result subclass carrying a list of CourseRecordSearchVos entries. The list is stored and
 * returned as the same reference and is null until set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class LearnCourseHistoryResult extends Result {

    private List<CourseRecordSearchVos> courseRecordSearchVos;

    public List<CourseRecordSearchVos> getCourseRecordSearchVos() {
        return courseRecordSearchVos;
    }

    public void setCourseRecordSearchVos(List<CourseRecordSearchVos> courseRecordSearchVos) {
        this.courseRecordSearchVos = courseRecordSearchVos;
    }

}
