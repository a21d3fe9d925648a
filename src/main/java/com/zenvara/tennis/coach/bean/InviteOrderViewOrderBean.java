package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderViewOrderBean implements Serializable {

    private String status;
    private InviteOrderViewOrderBean.InviteorderBean inviteorder;
    private String msg;
    private String promotionProductVenuesListVos;
    private InviteOrderViewOrderBean.InviteorderviewvoBean inviteorderviewvo;
    private InviteOrderViewOrderBean.InviteclassvoBean inviteclassvo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InviteOrderViewOrderBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(InviteOrderViewOrderBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPromotionProductVenuesListVos() {
        return promotionProductVenuesListVos;
    }

    public void setPromotionProductVenuesListVos(String promotionProductVenuesListVos) {
        this.promotionProductVenuesListVos = promotionProductVenuesListVos;
    }

    public InviteOrderViewOrderBean.InviteorderviewvoBean getInviteorderviewvo() {
        return inviteorderviewvo;
    }

    public void setInviteorderviewvo(InviteOrderViewOrderBean.InviteorderviewvoBean inviteorderviewvo) {
        this.inviteorderviewvo = inviteorderviewvo;
    }

    public InviteOrderViewOrderBean.InviteclassvoBean getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(InviteOrderViewOrderBean.InviteclassvoBean inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

    public static class InviteclassvoBean implements Serializable {

    }

    public static class InviteorderBean implements Serializable {

    }

    public static class InviteorderviewvoBean implements Serializable {

    }
}
