/*
 * Result subclass with two LearnOrderDetailInfo fields, inviteordervo and splicingordervo, each
 * set and read on its own. It has the same two fields as the group order result, and either field
 * may stay null.
 */
package com.zenvara.tennis.http.entity;

public class LearnJoinOrderInfoResult extends Result {

    private LearnOrderDetailInfo inviteordervo;
    private LearnOrderDetailInfo splicingordervo;

    public LearnOrderDetailInfo getInviteordervo() {
        return inviteordervo;
    }

    public void setInviteordervo(LearnOrderDetailInfo inviteordervo) {
        this.inviteordervo = inviteordervo;
    }

    public LearnOrderDetailInfo getSplicingordervo() {
        return splicingordervo;
    }

    public void setSplicingordervo(LearnOrderDetailInfo splicingordervo) {
        this.splicingordervo = splicingordervo;
    }

}
