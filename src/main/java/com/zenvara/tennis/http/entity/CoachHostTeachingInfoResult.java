/*
 * Response wrapper that carries one CoachHostCoachDetailVo, in coachvo, next to the inherited
 * Result fields.
 */
package com.zenvara.tennis.http.entity;

public class CoachHostTeachingInfoResult extends Result {


    private CoachHostCoachDetailVo coachvo;

    public CoachHostCoachDetailVo getCoachvo() {
        return coachvo;
    }

    public void setCoachvo(CoachHostCoachDetailVo coachvo) {
        this.coachvo = coachvo;
    }

}
