package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PinBanOrderInfoBean implements Serializable {

    private PinBanOrderInfoBean.SplicingordervoBean splicingordervo;
    private int status;
    private String msg;

    public PinBanOrderInfoBean.SplicingordervoBean getSplicingordervo() {
        return splicingordervo;
    }

    public void setSplicingordervo(PinBanOrderInfoBean.SplicingordervoBean splicingordervo) {
        this.splicingordervo = splicingordervo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class SplicingordervoBean implements Serializable {

    }
}
