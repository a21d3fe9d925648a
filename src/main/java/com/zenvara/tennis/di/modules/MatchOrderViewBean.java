/*
 * Holds one match order reply in three levels: the outer status and msg, an order detail with
 * money, times and contact fields, and a list of line items describing each match. Every class is
 * a plain getter-and-setter holder with no checks or conversions, so object fields stay null and
 * numeric fields stay zero until set. Getters return the stored references directly, and nothing
 * here keeps the levels consistent with one another.
 */
package com.zenvara.tennis.di.modules;

import java.util.List;

/**
 * One match order as the server answers it: status "1" with matchorderviewvo, else msg.
 */
public class MatchOrderViewBean {

    /**
     * Compared as text by whoever reads it; this class does not interpret the value.
     */
    private String status;
    private String msg;
    /**
     * Stays null unless set, so reading its fields without a null check can throw.
     */
    private MatchorderviewvoBean matchorderviewvo;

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

    public MatchorderviewvoBean getMatchorderviewvo() {
        return matchorderviewvo;
    }

    public void setMatchorderviewvo(MatchorderviewvoBean matchorderviewvo) {
        this.matchorderviewvo = matchorderviewvo;
    }

    /**
     * Order detail: identifiers, money, timestamps, buyer contact and the list of line items.
     */
    public static class MatchorderviewvoBean {

        private String id;
        private String sn;
        /**
         * An int, so an unset state reads as 0; what each value means is not defined in this
         * class.
         */
        private int state;
        /**
         * price and couponDiscount are doubles defaulting to 0.0, while amount is kept as a
         * String, so arithmetic across them needs a parse first.
         */
        private double price;
        private String amount;
        private double couponDiscount;
        /**
         * Timestamps here and in paymentTime and successTime are held as raw strings; no format is
         * parsed or checked.
         */
        private String addTime;
        private String channelName;
        private String paymentTime;
        private String successTime;
        private String consignee;
        private String phone;
        /**
         * Kept as the text received; turning it into a running countdown is left to the code that
         * reads it.
         */
        private String countdownTimes;
        /**
         * May be null or empty; the getter returns this same list, so edits made through it change
         * the bean.
         */
        private List<MatchOrderItemVosBean> matchOrderItemVos;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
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

        public String getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(String countdownTimes) {
            this.countdownTimes = countdownTimes;
        }

        public List<MatchOrderItemVosBean> getMatchOrderItemVos() {
            return matchOrderItemVos;
        }

        public void setMatchOrderItemVos(List<MatchOrderItemVosBean> matchOrderItemVos) {
            this.matchOrderItemVos = matchOrderItemVos;
        }

        /**
         * One line of the order; all four fields are text describing the match it refers to.
         */
        public static class MatchOrderItemVosBean {

            private String matchName;
            private String matchOrderName;
            private String matchAddress;
            /**
             * A String rather than an enum, so any type value passes through unchecked.
             */
            private String matchProjectType;

            public String getMatchName() {
                return matchName;
            }

            public void setMatchName(String matchName) {
                this.matchName = matchName;
            }

            public String getMatchOrderName() {
                return matchOrderName;
            }

            public void setMatchOrderName(String matchOrderName) {
                this.matchOrderName = matchOrderName;
            }

            public String getMatchAddress() {
                return matchAddress;
            }

            public void setMatchAddress(String matchAddress) {
                this.matchAddress = matchAddress;
            }

            public String getMatchProjectType() {
                return matchProjectType;
            }

            public void setMatchProjectType(String matchProjectType) {
                this.matchProjectType = matchProjectType;
            }

        }
    }
}
