/*
 * Result subclass whose only payload is one Courserecordvo, held by reference and null until its
 * setter is called.
 */
package com.zenvara.tennis.http.entity;

public class LearnCourseDetailResult extends Result {

    private Courserecordvo courserecordvo;

    public Courserecordvo getCourserecordvo() {
        return courserecordvo;
    }

    public void setCourserecordvo(Courserecordvo courserecordvo) {
        this.courserecordvo = courserecordvo;
    }

}
