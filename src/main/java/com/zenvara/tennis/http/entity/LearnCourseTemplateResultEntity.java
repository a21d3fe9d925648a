/*
 * Result subclass holding a list of Coursetemplatelistvos entries. The list is not created here,
 * so it reads as null until its setter runs.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class LearnCourseTemplateResultEntity extends Result {

    private List<Coursetemplatelistvos> coursetemplatelistvos;

    public List<Coursetemplatelistvos> getCoursetemplatelistvos() {
        return coursetemplatelistvos;
    }

    public void setCoursetemplatelistvos(List<Coursetemplatelistvos> coursetemplatelistvos) {
        this.coursetemplatelistvos = coursetemplatelistvos;
    }

}
