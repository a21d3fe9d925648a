/*
 * Paged list of the user's court bookings. It does not extend Result: status is a String, and the
 * count is total rather than totalPage. Each SkuOrderVosBean is one booking with its price, state
 * and cancelType codes, channel, court count, a downwind button flag and id, a VenuesSimpleVo for
 * the venue and its SkuOrderItemVosBean lines.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class MyBookingList {

    private String status;
    private String msg;
    /**
     * Code written against Result.getTotalPage() cannot read this count; it comes only from
     * getTotal().
     */
    private int total;
    private List<SkuOrderVosBean> skuOrderVos;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SkuOrderVosBean> getSkuOrderVos() {
        return skuOrderVos;
    }

    public void setSkuOrderVos(List<SkuOrderVosBean> skuOrderVos) {
        this.skuOrderVos = skuOrderVos;
    }

    public static class SkuOrderVosBean implements Serializable {

        private String id;
        private double price;
        private int state;
        private int cancelType;
        private String channel;
        /**
         * courtCount is an int held apart from the skuOrderItemVos list, and this class does not
         * keep its value and the list size in step.
         */
        private int courtCount;
        /**
         * These two fields are public while the rest are private, so they can be read or written
         * directly as well as through their getters and setters; both routes reach the same field.
         * The int flag reads 0 when never set.
         */
        public int downwindButtonShow;
        public String downwindId;
        private VenuesSimpleVo venuesSimpleVo;
        private List<SkuOrderItemVosBean> skuOrderItemVos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCancelType() {
            return cancelType;
        }

        public void setCancelType(int cancelType) {
            this.cancelType = cancelType;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public int getCourtCount() {
            return courtCount;
        }

        public void setCourtCount(int courtCount) {
            this.courtCount = courtCount;
        }

        public int getDownwindButtonShow() {
            return downwindButtonShow;
        }

        public void setDownwindButtonShow(int downwindButtonShow) {
            this.downwindButtonShow = downwindButtonShow;
        }

        public String getDownwindId() {
            return downwindId;
        }

        public void setDownwindId(String downwindId) {
            this.downwindId = downwindId;
        }

        public VenuesSimpleVo getVenuesSimpleVo() {
            return venuesSimpleVo;
        }

        public void setVenuesSimpleVo(VenuesSimpleVo venuesSimpleVo) {
            this.venuesSimpleVo = venuesSimpleVo;
        }

        public List<SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }

    }
}
