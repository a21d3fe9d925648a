/*
 * Holds the answer to saving a splicing order. Gson reads status, msg, a couponVos value and a
 * splicingorder object from which only the id is kept.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SplicingOrderSaveBean implements Serializable {

    private String status;
    private SplicingOrderSaveBean.SplicingorderBean splicingorder;
    private String msg;
    /**
     * Typed as a String, so only a string, number, boolean or null value under this key can be
     * read. An array or object here fails the parse.
     */
    private String couponVos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SplicingOrderSaveBean.SplicingorderBean getSplicingorder() {
        return splicingorder;
    }

    public void setSplicingorder(SplicingOrderSaveBean.SplicingorderBean splicingorder) {
        this.splicingorder = splicingorder;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(String couponVos) {
        this.couponVos = couponVos;
    }

    public static class SplicingorderBean implements Serializable {

    
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
}
}
