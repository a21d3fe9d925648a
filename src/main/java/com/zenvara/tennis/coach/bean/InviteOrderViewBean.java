/*
 * Holds the answer for viewing an invite order: an int status, a msg, the order with its id and
 * class, an order view with sn, add time, amount, product name and countdown, and two objects with
 * no fields. The class type is borrowed from InviteOrderSaveBean, so its id and personNum come
 * from there.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderViewBean implements Serializable {

    private InviteOrderViewBean.SplicingordervoBean splicingordervo;
    private InviteOrderViewBean.InviteordervoBean inviteordervo;
    /**
     * An int here, as in GroupWorkCardBean, while other answers keep status as a String.
     */
    private int status;
    private String msg;
    private InviteOrderViewBean.SplicingorderBean splicingorder;
    private InviteOrderViewBean.InviteorderBean inviteorder;

    public InviteOrderViewBean.SplicingordervoBean getSplicingordervo() {
        return splicingordervo;
    }

    public void setSplicingordervo(InviteOrderViewBean.SplicingordervoBean splicingordervo) {
        this.splicingordervo = splicingordervo;
    }

    public InviteOrderViewBean.InviteordervoBean getInviteordervo() {
        return inviteordervo;
    }

    public void setInviteordervo(InviteOrderViewBean.InviteordervoBean inviteordervo) {
        this.inviteordervo = inviteordervo;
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

    public InviteOrderViewBean.SplicingorderBean getSplicingorder() {
        return splicingorder;
    }

    public void setSplicingorder(InviteOrderViewBean.SplicingorderBean splicingorder) {
        this.splicingorder = splicingorder;
    }

    public InviteOrderViewBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(InviteOrderViewBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    public static class InviteorderBean implements Serializable {


        /**
         * Same nested type as InviteOrderSaveBean's order uses; null when the answer has no
         * inviteClass.
         */
        private InviteOrderSaveBean.InviteorderBean.InviteClassBean inviteClass;


        public InviteOrderSaveBean.InviteorderBean.InviteClassBean getInviteClass() {

            return inviteClass;

        }


        public void setInviteClass(InviteOrderSaveBean.InviteorderBean.InviteClassBean inviteClass) {

            this.inviteClass = inviteClass;

        }


        private String id;


        public String getId() {

            return id;

        }


        public void setId(String id) {

            this.id = id;

        }

    }

    /**
     * Fields here are declared next to their accessors; that order does not affect matching by
     * name.
     */
    public static class InviteordervoBean implements Serializable {

        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        private String addTime;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * A double, so a JSON amount such as 12.5 keeps its fraction, but values like 0.1 are held
         * only approximately in binary; 0.0 when the key is missing.
         */
        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        private String productName;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Raw text; nothing here parses it or counts it down.
         */
        private String countdownTimes;

        public String getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(String countdownTimes) {
            this.countdownTimes = countdownTimes;
        }
    }

    /**
     * No fields, so anything the answer nests here is ignored; only null versus present shows.
     */
    public static class SplicingorderBean implements Serializable {

    }

    /**
     * Likewise empty, so for this view object only its presence survives mapping.
     */
    public static class SplicingordervoBean implements Serializable {

    }
}
