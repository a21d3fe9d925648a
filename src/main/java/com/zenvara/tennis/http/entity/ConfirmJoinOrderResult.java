/*
 * Holds the reply to confirming a join order. It carries status and message strings, the created
 * order, a join view that holds SKU order items, and a list of coupons. It reuses nested types
 * from other entities: AppointmentSaveResult.AppointmentBean inside the order and
 * UserCouponList.CouponVosBean for the coupons. Changes to those classes therefore change the
 * shape of this reply. Every object and list field is null until its setter runs.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class ConfirmJoinOrderResult {

    private String status;
    private String msg;
    private AppointmentorderBean appointmentorder;
    private AppointmentorderjoinvoBean appointmentorderjoinvo;
    /**
     * Coupons use UserCouponList's nested bean type, so coupon rows here and in UserCouponList are
     * the same class.
     */
    private List<UserCouponList.CouponVosBean> couponVos;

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

    public AppointmentorderBean getAppointmentorder() {
        return appointmentorder;
    }

    public void setAppointmentorder(AppointmentorderBean appointmentorder) {
        this.appointmentorder = appointmentorder;
    }

    public AppointmentorderjoinvoBean getAppointmentorderjoinvo() {
        return appointmentorderjoinvo;
    }

    public void setAppointmentorderjoinvo(AppointmentorderjoinvoBean appointmentorderjoinvo) {
        this.appointmentorderjoinvo = appointmentorderjoinvo;
    }

    public List<UserCouponList.CouponVosBean> getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(List<UserCouponList.CouponVosBean> couponVos) {
        this.couponVos = couponVos;
    }

    public static class AppointmentorderBean {

        private String id;
        private String sn;
        private String addTime;
        /**
         * The order amount is a double, so it carries floating-point rounding. For example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double amount;
        /**
         * The same bean type that AppointmentSaveResult returns, carrying only an id and an sn.
         */
        private AppointmentSaveResult.AppointmentBean appointment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public AppointmentSaveResult.AppointmentBean getAppointment() {
            return appointment;
        }

        public void setAppointment(AppointmentSaveResult.AppointmentBean appointment) {
            this.appointment = appointment;
        }

    }

    /**
     * A wrapper whose only content is the list of SkuOrderItemVosBean rows. The list is null until
     * it is set.
     */
    public static class AppointmentorderjoinvoBean {

        private List<SkuOrderItemVosBean> skuOrderItemVos;

        public List<SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }

    }
}
