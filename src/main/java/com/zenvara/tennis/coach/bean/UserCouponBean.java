/*
 * Holds a coupon list reply: status text, message and a list of coupon entries, each with an id,
 * an int count, price and title as text, a date text, a rule text and a showButtom flag.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class UserCouponBean implements Serializable {

    /**
     * Null when the reply has no couponVos key and empty when it sends an empty array, so a loop
     * over coupons needs a null check first.
     */
    private List<UserCouponBean.CouponVosBean> couponVos;
    private String status;
    private String msg;

    public List<UserCouponBean.CouponVosBean> getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(List<UserCouponBean.CouponVosBean> couponVos) {
        this.couponVos = couponVos;
    }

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

    public static class CouponVosBean implements Serializable {

        /**
         * Gson fills this from a JSON key named showButtom by field name; when the key is absent
         * it stays false, and the setter can change it on a parsed entry.
         */
        private boolean showButtom;
        private String id;
        private int soule;
        /**
         * Price is kept as text, so any arithmetic needs a parse first; a JSON number under this
         * key is read into its string form.
         */
        private String price;
        private String title;
        private String dateTime;
        private String rule;

        public boolean isShowButtom() {
            return showButtom;
        }

        public void setShowButtom(boolean showButtom) {
            this.showButtom = showButtom;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSoule() {
            return soule;
        }

        public void setSoule(int soule) {
            this.soule = soule;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

}
