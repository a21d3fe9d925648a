package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class OpenVipCommitBean implements Serializable {

    private String status;
    private String msg;
    private OpenVipCommitBean.VenuesserviceorderBean venuesserviceorder;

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

    public OpenVipCommitBean.VenuesserviceorderBean getVenuesserviceorder() {
        return venuesserviceorder;
    }

    public void setVenuesserviceorder(OpenVipCommitBean.VenuesserviceorderBean venuesserviceorder) {
        this.venuesserviceorder = venuesserviceorder;
    }

    public static class VenuesserviceorderBean implements Serializable {

    }
}
