/*
 * Plain data holder with no logic. An outer object carries msg and status strings plus one nested
 * MatchviewordervoBean, which holds five string fields about a match and its order.
 */
package com.zenvara.tennis.di.modules;

public class MatchViewOrderBean {


    /**
     * Stays null until setMatchviewordervo is called, and the getter does no null handling, so
     * callers must check before reading nested fields.
     */
    private MatchviewordervoBean matchviewordervo;
    private String msg;
    private String status;

    public MatchviewordervoBean getMatchviewordervo() {
        return matchviewordervo;
    }

    public void setMatchviewordervo(MatchviewordervoBean matchviewordervo) {
        this.matchviewordervo = matchviewordervo;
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
     * Static nested class, so it can be created without an outer instance. Each field starts null
     * and changes only through its setter.
     */
    public static class MatchviewordervoBean {


        private String address;
        private String matchId;
        private String matchProjectType;
        private String matchTitle;
        private String orderTitle;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getMatchProjectType() {
            return matchProjectType;
        }

        public void setMatchProjectType(String matchProjectType) {
            this.matchProjectType = matchProjectType;
        }

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public void setOrderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
        }
    }
}
