package com.zenvara.tennis.http.entity;

public class CourseTemplateVos {

    private String times;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

}
