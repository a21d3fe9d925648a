/*
 * Wraps a booking order save reply. It holds a status and message, a nested order with id, sn and
 * a JSON-named string, an extras object with no fields, and item and coupon values kept as plain
 * strings. No field is parsed or validated, and an unset field reads as null.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class BookingOrderSaveBean implements Serializable {

    private BookingOrderSaveBean.SkuorderBean skuorder;
    private BookingOrderSaveBean.ExtrasBean extras;
    private String status;
    /**
     * One string rather than a list of items; any item data must be parsed by the caller.
     */
    private String skuorderitemvos;
    private String msg;
    private String couponVos;

    public BookingOrderSaveBean.SkuorderBean getSkuorder() {
        return skuorder;
    }

    public void setSkuorder(BookingOrderSaveBean.SkuorderBean skuorder) {
        this.skuorder = skuorder;
    }

    public BookingOrderSaveBean.ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(BookingOrderSaveBean.ExtrasBean extras) {
        this.extras = extras;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSkuorderitemvos() {
        return skuorderitemvos;
    }

    public void setSkuorderitemvos(String skuorderitemvos) {
        this.skuorderitemvos = skuorderitemvos;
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

    /**
     * Declares no fields, so it carries no data beyond being present or null.
     */
    public static class ExtrasBean implements Serializable {

    }

    /**
     * Order record with id, sn and a string payload, each null until set.
     */
    public static class SkuorderBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        /**
         * Stored as one string; any structure inside it must be parsed by the caller.
         */
        private String dougongJson;

        public String getDougongJson() {
            return dougongJson;
        }

        public void setDougongJson(String dougongJson) {
            this.dougongJson = dougongJson;
        }
    }
}
