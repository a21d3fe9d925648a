/*
 * Result subclass carrying one Inviteclassvo invite-class record, which is null until its setter
 * is called.
 */
package com.zenvara.tennis.http.entity;

public class LearnGroupDetailResult extends Result {

    private Inviteclassvo inviteclassvo;

    public Inviteclassvo getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(Inviteclassvo inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

}
