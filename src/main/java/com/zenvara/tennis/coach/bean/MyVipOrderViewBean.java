package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MyVipOrderViewBean implements Serializable {

    private String status;
    private MyVipOrderViewBean.MemberuserordervoBean memberuserordervo;
    private String msg;
    private MyVipOrderViewBean.ExtrasBean extras;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MyVipOrderViewBean.MemberuserordervoBean getMemberuserordervo() {
        return memberuserordervo;
    }

    public void setMemberuserordervo(MyVipOrderViewBean.MemberuserordervoBean memberuserordervo) {
        this.memberuserordervo = memberuserordervo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MyVipOrderViewBean.ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(MyVipOrderViewBean.ExtrasBean extras) {
        this.extras = extras;
    }

    public static class ExtrasBean implements Serializable {

    }

    public static class MemberuserordervoBean implements Serializable {

    }
}
