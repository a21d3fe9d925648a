package com.zenvara.tennis.http.entity;

import java.util.List;

public class LearnCourseHistoryResult extends Result {

    private int totalPage;
    private List<CourseRecordSearchVos> courseRecordSearchVos;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CourseRecordSearchVos> getCourseRecordSearchVos() {
        return courseRecordSearchVos;
    }

    public void setCourseRecordSearchVos(List<CourseRecordSearchVos> courseRecordSearchVos) {
        this.courseRecordSearchVos = courseRecordSearchVos;
    }

}
