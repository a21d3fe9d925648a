/*
 * Models an appointment order view on two levels: a top object with an order string and a nested
 * order record, which in turn nests a match view object that declares no fields. Every scalar
 * value, including the amount, the add time and the countdown, is held as text. Arithmetic or date
 * handling must therefore parse the text first, since nothing here validates or converts.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class AppointmentOrderViewBean implements Serializable {

    private String skuorder;
    private AppointmentOrderViewBean.AppointmentordervoBean appointmentordervo;

    public String getSkuorder() {
        return skuorder;
    }

    public void setSkuorder(String skuorder) {
        this.skuorder = skuorder;
    }

    public AppointmentOrderViewBean.AppointmentordervoBean getAppointmentordervo() {
        return appointmentordervo;
    }

    public void setAppointmentordervo(AppointmentOrderViewBean.AppointmentordervoBean appointmentordervo) {
        this.appointmentordervo = appointmentordervo;
    }

    /**
     * Holds the order's identifiers, venue, amount, creation time, name and countdown, all as
     * strings; an unset field stays null.
     */
    public static class AppointmentordervoBean implements Serializable {

        private String venuesId;
        private String id;
        private String sn;
        /**
         * The amount is a string, so rounding and formatting are left to whoever displays it.
         */
        private String amount;
        private String addTime;
        private String name;
        /**
         * Kept as text; a caller counting down must parse it and handle null or non-numeric values
         * itself.
         */
        private String countdownTimes;
        private AppointmentOrderViewBean.AppointmentordervoBean.MatchorderviewvoBean matchorderviewvo;

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(String countdownTimes) {
            this.countdownTimes = countdownTimes;
        }

        public AppointmentOrderViewBean.AppointmentordervoBean.MatchorderviewvoBean getMatchorderviewvo() {
            return matchorderviewvo;
        }

        public void setMatchorderviewvo(AppointmentOrderViewBean.AppointmentordervoBean.MatchorderviewvoBean matchorderviewvo) {
            this.matchorderviewvo = matchorderviewvo;
        }

        /**
         * Declares no fields, so it carries no data; reading it only tells whether the nested
         * object was set (non-null).
         */
        public static class MatchorderviewvoBean implements Serializable {

        }
    }

}
