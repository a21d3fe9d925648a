package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MyZuBanInfoBean implements Serializable {

    private String status;
    private MyZuBanInfoBean.InviteclassvoBean inviteclassvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MyZuBanInfoBean.InviteclassvoBean getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(MyZuBanInfoBean.InviteclassvoBean inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class InviteclassvoBean implements Serializable {

        public static class UserDetailsVosBean implements Serializable {

        }
    }

}
