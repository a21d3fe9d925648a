/*
 * Detail response for one court order, read with Gson: a String status and msg and one
 * SkuorderBean. The bean carries the order's ids, int codes for type, state, venue state, use type
 * and cancel type, and three money amounts. It also holds contact and remark text, four timestamps
 * as strings, a countdownTimes long, the VenuesSimpleVo venue and the SkuOrderItemVosBean lines.
 */
package com.zenvara.tennis.http.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * sku-order!view 订场订单详情；status 为字符串 "1" 时成功
 */
public class SkuOrderInfoResult {
    /**
     * A String here, unlike Result's int status, so the success test in the class comment must be
     * "1".equals(status), which gives false for null instead of throwing.
     */
    private String status;
    private String msg;
    private SkuorderBean skuorder;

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

    public SkuorderBean getSkuorder() {
        return skuorder;
    }

    public void setSkuorder(SkuorderBean skuorder) {
        this.skuorder = skuorder;
    }

    /**
     * 订场订单：state 为订单状态，venuesState 为场馆处理状态，cancleType 为取消原因（1 用户退订、2 恶劣天气…），
     * userType 为场馆内部占用的类别；金额 price 合计、couponDiscount 优惠、amount 实付
     */
    public static class SkuorderBean implements Serializable {
        private String id;
        private String sn;
        private String name;
        private String venuesId;
        private int type;
        private int state;
        private int venuesState;
        /**
         * Gson fills userType from the JSON key "useType", not "userType". Without this
         * annotation, Gson would look for "userType" and leave the field at 0. The Java field can
         * be renamed as long as the annotation keeps the key.
         */
        @SerializedName("useType")
        private int userType;
        private int cancleType;
        /**
         * price, couponDiscount and amount are stored as given; this class does no arithmetic
         * between them, so any check that they agree lies with the caller.
         */
        private double price;
        private double couponDiscount;
        private double amount;
        private String channelName;
        /**
         * Contact and remark text are held as given and are null when absent.
         */
        private String consignee;
        private String phone;
        private String remark;
        /**
         * The four times are kept as text; paymentTime, successTime and cancelTime stay null when
         * never set, so check them before parsing or formatting.
         */
        private String addTime;
        private String paymentTime;
        private String successTime;
        private String cancelTime;
        /**
         * A long that reads 0 when never set; this class fixes no unit for it, so read it the same
         * way as the code that sets it.
         */
        private long countdownTimes;
        /**
         * Venue summary for the order; it is null when never set.
         */
        private VenuesSimpleVo venuesSimpleVo;
        /**
         * Lines of the order as SkuOrderItemVosBean, the same element type used by MyBookingList
         * and MyAppointmentOrderResult.
         */
        private List<SkuOrderItemVosBean> skuOrderItemVos;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getVenuesState() {
            return venuesState;
        }

        public void setVenuesState(int venuesState) {
            this.venuesState = venuesState;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public int getCancleType() {
            return cancleType;
        }

        public void setCancleType(int cancleType) {
            this.cancleType = cancleType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCouponDiscount() {
            return couponDiscount;
        }

        public void setCouponDiscount(double couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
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

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public long getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(long countdownTimes) {
            this.countdownTimes = countdownTimes;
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
