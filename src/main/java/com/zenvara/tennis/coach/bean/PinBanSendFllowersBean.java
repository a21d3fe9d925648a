package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PinBanSendFllowersBean implements Serializable {

    private List<UserVosBean> uservos;

    public List<UserVosBean> getUservos() {
        return uservos;
    }

    public void setUservos(List<UserVosBean> uservos) {
        this.uservos = uservos;
    }
}
