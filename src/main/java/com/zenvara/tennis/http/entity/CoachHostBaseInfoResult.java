/*
 * Response wrapper that adds one Coachpersonalvo record, in the field coachpersonalvo, to the
 * inherited Result fields.
 */
package com.zenvara.tennis.http.entity;

public class CoachHostBaseInfoResult extends Result {


    private Coachpersonalvo coachpersonalvo;

    public Coachpersonalvo getCoachpersonalvo() {
        return coachpersonalvo;
    }

    public void setCoachpersonalvo(Coachpersonalvo coachpersonalvo) {
        this.coachpersonalvo = coachpersonalvo;
    }


}
