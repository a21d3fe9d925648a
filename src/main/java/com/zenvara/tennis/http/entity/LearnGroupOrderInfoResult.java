/*
 * Result subclass that carries two order records of the same LearnOrderDetailInfo type, one per
 * field. Either may be null if it was never set.
 */
package com.zenvara.tennis.http.entity;

public class LearnGroupOrderInfoResult extends Result {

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

    /**
     * Static nested type holding only a playType int, which defaults to 0, with its getter and
     * setter.
     */
    public static class Inviteordervo {

        private int playType;

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

    }
}
