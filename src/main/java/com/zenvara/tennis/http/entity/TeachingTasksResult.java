/*
 * Extends Result with a single list of TeachingTaskVos, which is kept by reference and is null
 * until its setter is called.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TeachingTasksResult extends Result {

    private List<TeachingTaskVos> courseCoachSearchVos;

    public List<TeachingTaskVos> getCourseCoachSearchVos() {
        return courseCoachSearchVos;
    }

    public void setCourseCoachSearchVos(List<TeachingTaskVos> courseCoachSearchVos) {
        this.courseCoachSearchVos = courseCoachSearchVos;
    }

}
