/*
 * Wraps one match-venue record (img, matchId, matchSn, sponsor, sponsorImg, state) with a message
 * and a status string. Both classes implement Serializable and are used only through getters and
 * setters.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

public class MatchSelecterVuenesBean implements Serializable {

    private MatchselectvenuesvoBean matchselectvenuesvo;
    private String msg;
    private String status;

    public MatchselectvenuesvoBean getMatchselectvenuesvo() {
        return matchselectvenuesvo;
    }

    public void setMatchselectvenuesvo(MatchselectvenuesvoBean matchselectvenuesvo) {
        this.matchselectvenuesvo = matchselectvenuesvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it is created without an outer instance, and all its fields are null until
     * set.
     */
    public static class MatchselectvenuesvoBean implements Serializable {

        private String img;
        private String matchId;
        /**
         * matchSn is kept apart from matchId, and the two are independent strings.
         */
        private String matchSn;
        private String sponsor;
        private String sponsorImg;
        /**
         * Typed Object, so any value may be stored. Readers must check its runtime type before
         * casting or a ClassCastException follows. Java serialization of the bean fails if the
         * stored value is not itself Serializable.
         */
        private Object state;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchSn() {
            return matchSn;
        }

        public void setMatchSn(String matchSn) {
            this.matchSn = matchSn;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getSponsorImg() {
            return sponsorImg;
        }

        public void setSponsorImg(String sponsorImg) {
            this.sponsorImg = sponsorImg;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }
    }
}
