/*
 * Wraps a venue coupon reply as a Result subclass that holds a list of Serializable CouponVosBean
 * rows. Each row carries a title, name, price, soule, rule, three time strings, an isOwn int and a
 * showButtom flag. None of these is checked or derived; they are only stored and returned.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class VenuesCouponList extends Result {

    /**
     * Null until setCouponVos runs, and getCouponVos returns this same list reference.
     */
    private List<CouponVosBean> couponVos;

    public List<CouponVosBean> getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(List<CouponVosBean> couponVos) {
        this.couponVos = couponVos;
    }

    /**
     * A different type from UserCouponList.CouponVosBean despite the shared simple name. It adds
     * name, startTime, endTime and isOwn, and it implements Serializable.
     */
    public static class CouponVosBean implements Serializable {

        private String id;
        private String title;
        private String name;
        /**
         * Held as a double, so amounts can carry binary rounding; for example, 0.1 * 3 gives
         * 0.30000000000000004.
         */
        private double price;
        private int soule;
        private String rule;
        /**
         * startTime, endTime and dateTime are three separate strings; nothing checks their order
         * or keeps dateTime in step with the other two.
         */
        private String startTime;
        private String endTime;
        private String dateTime;
        /**
         * An int that reads 0 until set; the class places no limits on its value.
         */
        private int isOwn;
        /**
         * Defaults to false. Because it is an ordinary, non-transient field, it is also written
         * out when a row is serialized.
         */
        private boolean showButtom;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSoule() {
            return soule;
        }

        public void setSoule(int soule) {
            this.soule = soule;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public boolean isShowButtom() {
            return showButtom;
        }

        public void setShowButtom(boolean showButtom) {
            this.showButtom = showButtom;
        }

    }
}
