package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PinBanCommentBean implements Serializable {

    private AppraisevoBean appraisevo;
    private String status;
    private String venuescoachvos;
    private String msg;

    public AppraisevoBean getAppraisevo() {
        return appraisevo;
    }

    public void setAppraisevo(AppraisevoBean appraisevo) {
        this.appraisevo = appraisevo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(String venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * How often each comment tag was given (comment2 to comment6 are the second to sixth tags).
     */
    public static class AppraisevoBean implements Serializable {
        public int comment2;
        public int comment3;
        public int comment4;
        public int comment5;
        public int comment6;
    }
}
