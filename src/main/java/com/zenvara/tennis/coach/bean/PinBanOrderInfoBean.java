/*
 * Carries a reply holding one SplicingordervoBean order record between an int status and a
 * message. The record groups an int state, sn, venue and product names, an int quantity, and
 * double price, coupon discount and amount. It also holds creation, payment and success times, a
 * channel, and consignee and phone text. The accessors do nothing but get and set, so no relation
 * among quantity, price, discount and amount is enforced.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PinBanOrderInfoBean implements Serializable {

    private PinBanOrderInfoBean.SplicingordervoBean splicingordervo;
    /**
     * status is an int here while the sibling beans keep it as a String. A check written for those
     * beans, such as "…".equals(getStatus()), must become an int comparison here.
     */
    private int status;
    private String msg;

    public PinBanOrderInfoBean.SplicingordervoBean getSplicingordervo() {
        return splicingordervo;
    }

    public void setSplicingordervo(PinBanOrderInfoBean.SplicingordervoBean splicingordervo) {
        this.splicingordervo = splicingordervo;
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

    public static class SplicingordervoBean implements Serializable {

        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        private String venuesName;

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        private String productName;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * num is an int that defaults to 0, so an unset quantity reads as zero items.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * price, couponDiscount and amount are doubles and nothing here derives one from another.
         * A caller that computes a figure such as 2 × 150.0 − 20.0 = 280.0 must do it and round it
         * itself, since doubles carry binary rounding.
         */
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        private double couponDiscount;

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        private double amount;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        private String addTime;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        private String successTime;

        public String getSuccessTime() {
            return successTime;
        }

        public void setSuccessTime(String successTime) {
            this.successTime = successTime;
        }

        /**
         * channel, paymentTime and successTime are plain text, and null is the value when they
         * were never set.
         */
        private String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        private String paymentTime;

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        private String consignee;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
