/*
 * Wraps a coupon list reply: status and msg strings plus a list of nested CouponVosBean rows.
 * Unlike the Result subclasses, it declares its own status and msg fields rather than inheriting
 * them. Nothing here checks status before couponVos is read, so callers do that themselves.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * user-coupon!list 用户可用的优惠券；status 为字符串 "1" 时成功
 */
public class UserCouponList {
    /**
     * Kept as a String, so test it with "1".equals(status). That comparison returns false on a
     * null status instead of throwing, while == would compare references.
     */
    private String status;
    private String msg;
    /**
     * Null until setCouponVos runs, and getCouponVos hands back this same list.
     */
    private List<CouponVosBean> couponVos;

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

    public List<CouponVosBean> getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(List<CouponVosBean> couponVos) {
        this.couponVos = couponVos;
    }

    /**
     * 一张优惠券：soule 为券种（1 为抵扣 price 元），rule 为逗号分隔的使用规则；showButtom 只在列表中标记规则是否展开
     */
    public static class CouponVosBean {
        /**
         * This CouponVosBean does not implement Serializable, unlike the class of the same name
         * nested in VenuesCouponList. Code that uses both must qualify each by its outer class.
         */
        private String id;
        private String title;
        /**
         * The class applies no rule that links price to soule; both are stored as given.
         */
        private double price;
        private int soule;
        /**
         * Held as one comma-separated string. Callers split it themselves, for example
         * "a,b".split(",") gives two parts.
         */
        private String rule;
        private String dateTime;
        /**
         * Defaults to false for every new instance and changes only through setShowButtom.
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

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public boolean isShowButtom() {
            return showButtom;
        }

        public void setShowButtom(boolean showButtom) {
            this.showButtom = showButtom;
        }
    }
}
