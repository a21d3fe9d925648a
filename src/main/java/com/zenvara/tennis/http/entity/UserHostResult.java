/*
 * Extends Result with a single Userpersonalvo that stays null until setUserpersonalvo is called.
 */
package com.zenvara.tennis.http.entity;

public class UserHostResult extends Result {

    private Userpersonalvo userpersonalvo;

    public Userpersonalvo getUserpersonalvo() {
        return userpersonalvo;
    }

    public void setUserpersonalvo(Userpersonalvo userpersonalvo) {
        this.userpersonalvo = userpersonalvo;
    }

}
