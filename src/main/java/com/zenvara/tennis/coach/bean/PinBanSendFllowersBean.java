package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PinBanSendFllowersBean implements Serializable {

    private String uservos;

    public String getUservos() {
        return uservos;
    }

    public void setUservos(String uservos) {
        this.uservos = uservos;
    }
}
