/*
 * Holds a group card answer: an int status, a msg, a coupon with its title, a venue product object
 * and a course template value. Fields are filled by matching JSON keys to field names, and keys
 * without a field are dropped.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class GroupWorkCardBean implements Serializable {

    /**
     * An int here, while several other answers in this package keep status as a String, so
     * comparisons must use the numeric form.
     */
    private int status;
    private GroupWorkCardBean.ProductvenuesvoBean productvenuesvo;
    private String msg;
    /**
     * Declared as a String, so the answer must carry a string, number or null at this key for
     * mapping to succeed.
     */
    private String coursetemplatelistvos;
    private GroupWorkCardBean.CouponBean coupon;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GroupWorkCardBean.ProductvenuesvoBean getProductvenuesvo() {
        return productvenuesvo;
    }

    public void setProductvenuesvo(GroupWorkCardBean.ProductvenuesvoBean productvenuesvo) {
        this.productvenuesvo = productvenuesvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCoursetemplatelistvos() {
        return coursetemplatelistvos;
    }

    public void setCoursetemplatelistvos(String coursetemplatelistvos) {
        this.coursetemplatelistvos = coursetemplatelistvos;
    }

    public GroupWorkCardBean.CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(GroupWorkCardBean.CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class CouponBean implements Serializable {


        private String title;


        public String getTitle() {

            return title;

        }


        public void setTitle(String title) {

            this.title = title;

        }

    }

    /**
     * Has no fields, so any members the answer sends inside this object are ignored; only its
     * presence shows through, as null versus an instance.
     */
    public static class ProductvenuesvoBean implements Serializable {

    }
}
