/*
 * Wraps one appointment order as the only payload of a Result subclass. The outer class holds just
 * an AppointmentordervoBean, and that nested bean carries the order's identifiers, money figures,
 * contact details, time strings, status codes and a list of SKU order items. Every member is a
 * plain field with a getter and setter, with nothing computed or checked, so a reader gets back
 * exactly what was stored.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class JoinAppointmentOrderInfoResult extends Result {

    /**
     * Stays null until setAppointmentordervo is called, so callers must check it before reading
     * any order field.
     */
    private AppointmentordervoBean appointmentordervo;

    public AppointmentordervoBean getAppointmentordervo() {
        return appointmentordervo;
    }

    public void setAppointmentordervo(AppointmentordervoBean appointmentordervo) {
        this.appointmentordervo = appointmentordervo;
    }

    /**
     * Static, so an instance can be created on its own without an enclosing result object.
     */
    public static class AppointmentordervoBean {

        private String id;
        private String sn;
        private String name;
        private String addTime;
        /**
         * amount, price and couponDiscount are separate doubles, and nothing here derives one from
         * another. Any relation such as amount equalling price minus couponDiscount holds only if
         * whoever sets them keeps it. Double arithmetic on these values can also leave rounding
         * error, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double amount;
        private double price;
        private double couponDiscount;
        private String channelName;
        private String consignee;
        private String phone;
        /**
         * paymentTime, successTime and addTime are kept as strings rather than parsed dates, so
         * their format is whatever was set.
         */
        private String paymentTime;
        private String successTime;
        /**
         * countdownTimes, state and appointmentState are raw ints that default to 0. The two
         * status codes are separate fields and are not kept in step with each other here.
         */
        private int countdownTimes;
        private int state;
        private int appointmentState;
        private String venuesId;
        /**
         * Null until set. The getter returns this same list rather than a copy.
         */
        private List<SkuOrderItemVosBean> skuOrderItemVos;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        public int getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(int countdownTimes) {
            this.countdownTimes = countdownTimes;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getAppointmentState() {
            return appointmentState;
        }

        public void setAppointmentState(int appointmentState) {
            this.appointmentState = appointmentState;
        }

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public List<SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }

    }
}
