package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderSaveBean implements Serializable {

    private String status;
    private String promotionProductVenuesListVos;
    private String msg;
    private InviteOrderSaveBean.InviteorderBean inviteorder;
    private InviteOrderSaveBean.InviteorderviewvoBean inviteorderviewvo;
    private InviteOrderSaveBean.InviteclassvoBean inviteclassvo;
    private String couponVos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPromotionProductVenuesListVos() {
        return promotionProductVenuesListVos;
    }

    public void setPromotionProductVenuesListVos(String promotionProductVenuesListVos) {
        this.promotionProductVenuesListVos = promotionProductVenuesListVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InviteOrderSaveBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(InviteOrderSaveBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    public InviteOrderSaveBean.InviteorderviewvoBean getInviteorderviewvo() {
        return inviteorderviewvo;
    }

    public void setInviteorderviewvo(InviteOrderSaveBean.InviteorderviewvoBean inviteorderviewvo) {
        this.inviteorderviewvo = inviteorderviewvo;
    }

    public InviteOrderSaveBean.InviteclassvoBean getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(InviteOrderSaveBean.InviteclassvoBean inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

    public String getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(String couponVos) {
        this.couponVos = couponVos;
    }

    public static class InviteclassvoBean implements Serializable {

    }

    public static class InviteorderBean implements Serializable {

    }

    public static class InviteorderviewvoBean implements Serializable {

    }
}
