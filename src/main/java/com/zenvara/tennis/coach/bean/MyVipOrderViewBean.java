/*
 * Carries a reply with status, message, an empty extras holder and one member order record. The
 * record has venue and product names, quantity, price, amount, coupon discount, creation, payment
 * and success times, channel name, consignee and phone, an int state, and the fields sn and id.
 * Every accessor only reads or writes its own field, so the record holds exactly what it was
 * given; nothing is checked, parsed or derived. Quantities, money values and times are all kept as
 * text, so a caller that needs arithmetic or dates must parse them itself. All three classes
 * implement Serializable so the whole graph can be written by Java serialization.
 */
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

    /**
     * Declares no fields, so an instance carries no data; the only thing a caller can learn from
     * extras is whether it is null.
     */
    public static class ExtrasBean implements Serializable {

    }

    public static class MemberuserordervoBean implements Serializable {


        private String venuesName;


        public String getVenuesName() {

            return venuesName;

        }


        public void setVenuesName(String venuesName) {

            this.venuesName = venuesName;

        }


        private String name;


        public String getName() {

            return name;

        }


        public void setName(String name) {

            this.name = name;

        }


        /**
         * num is a String, not a number: Integer.parseInt on it throws NumberFormatException when
         * it is null or empty, for example when it was never set.
         */
        private String num;


        public String getNum() {

            return num;

        }


        public void setNum(String num) {

            this.num = num;

        }


        /**
         * price, amount and couponDiscount are all text and the class ties them together in no
         * way, so a screen must show amount as given or parse the parts and compute its own
         * figure.
         */
        private String price;


        public String getPrice() {

            return price;

        }


        public void setPrice(String price) {

            this.price = price;

        }


        private String amount;


        public String getAmount() {

            return amount;

        }


        public void setAmount(String amount) {

            this.amount = amount;

        }


        private String couponDiscount;


        public String getCouponDiscount() {

            return couponDiscount;

        }


        public void setCouponDiscount(String couponDiscount) {

            this.couponDiscount = couponDiscount;

        }


        private String sn;


        public String getSn() {

            return sn;

        }


        public void setSn(String sn) {

            this.sn = sn;

        }


        /**
         * addTime, paymentTime and successTime are stored as raw text with no format check, so any
         * date parsing belongs to the caller.
         */
        private String addTime;


        public String getAddTime() {

            return addTime;

        }


        public void setAddTime(String addTime) {

            this.addTime = addTime;

        }


        private String channelName;


        public String getChannelName() {

            return channelName;

        }


        public void setChannelName(String channelName) {

            this.channelName = channelName;

        }


        private String paymentTime;


        public String getPaymentTime() {

            return paymentTime;

        }


        public void setPaymentTime(String paymentTime) {

            this.paymentTime = paymentTime;

        }


        private String successTime;


        public String getSuccessTime() {

            return successTime;

        }


        public void setSuccessTime(String successTime) {

            this.successTime = successTime;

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


        /**
         * state is a primitive int, so a record whose state was never set reads 0, which cannot be
         * told apart from a real state of 0.
         */
        private int state;


        public int getState() {

            return state;

        }


        public void setState(int state) {

            this.state = state;

        }


        private String id;


        public String getId() {

            return id;

        }


        public void setId(String id) {

            this.id = id;

        }

    }
}
