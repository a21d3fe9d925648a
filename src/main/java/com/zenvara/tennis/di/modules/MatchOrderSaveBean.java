/*
 * Data holder for the save-order reply; every field stays null until its setter runs, and nothing
 * here validates or converts values, so reading matchorder without a null check can throw.
 */
package com.zenvara.tennis.di.modules;

/**
 * The answer to saving a match order: status "1" with the new order in matchorder, else msg.
 */
public class MatchOrderSaveBean {

    private String status;
    private String msg;
    private MatchorderBean matchorder;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MatchorderBean getMatchorder() {
        return matchorder;
    }

    public void setMatchorder(MatchorderBean matchorder) {
        this.matchorder = matchorder;
    }

    /**
     * Carries only the new order's id, kept as a String, so it is never parsed to a number here.
     */
    public static class MatchorderBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
