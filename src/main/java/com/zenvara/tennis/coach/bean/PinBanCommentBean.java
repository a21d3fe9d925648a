package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PinBanCommentBean implements Serializable {

    private String appraisevo;
    private String status;
    private String venuescoachvos;
    private String msg;

    public String getAppraisevo() {
        return appraisevo;
    }

    public void setAppraisevo(String appraisevo) {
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
}
