/*
 * Holds an appointment order result: an int status, a message, the appointment's details in
 * AppointmentviewvoBean and share details in ShareDetailsBean. Only getters and setters exist and
 * nothing is computed or validated, so unset fields keep Java defaults: null for objects, 0 for
 * int and long, 0.0 for price.
 */
package com.zenvara.tennis.http.entity;

import com.zenvara.tennis.coach.bean.ShareDetailsBean;
import java.io.Serializable;
import java.util.List;

/**
 * The outer result is not Serializable; only AppointmentviewvoBean is, so only the details can be
 * passed on as a Serializable.
 */
public class AppointmentOrderInfoResult {

    /**
     * An int here, unlike the String status in AllCityList, so it is compared numerically; 0 is
     * also what an unset status reads as.
     */
    private int status;
    private String msg;
    private AppointmentviewvoBean appointmentviewvo;
    /**
     * Typed as the coach package's ShareDetailsBean; this class only stores and returns it.
     */
    private ShareDetailsBean sharevo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AppointmentviewvoBean getAppointmentviewvo() {
        return appointmentviewvo;
    }

    public void setAppointmentviewvo(AppointmentviewvoBean appointmentviewvo) {
        this.appointmentviewvo = appointmentviewvo;
    }

    public ShareDetailsBean getSharevo() {
        return sharevo;
    }

    public void setSharevo(ShareDetailsBean sharevo) {
        this.sharevo = sharevo;
    }

    /**
     * Serializable bean for the appointment itself; its user and userVos fields are UserVo, which
     * has no import and so lives in this same package. Writing the bean through Java serialization
     * with a non-null user or userVos also requires UserVo to be Serializable.
     */
    public static class AppointmentviewvoBean implements Serializable {

        private String id;
        private String sn;
        /**
         * addTime and startTime are kept as raw strings; no parsing or format is applied here.
         */
        private String addTime;
        private String address;
        private String venuesName;
        private String court;
        private String startTime;
        /**
         * The one long field; it is stored as given and never counted down in this class.
         */
        private long countdownTimes;
        private String venuesId;
        /**
         * isBall and isCoach are ints, not booleans; whatever values they take are stored as
         * given, with 0 when unset.
         */
        private int isBall;
        private int isCoach;
        /**
         * maxNum, needNum, nowNum and startNum are independent ints; no setter checks any relation
         * between them.
         */
        private int maxNum;
        private int needNum;
        private int nowNum;
        private int startNum;
        /**
         * Stored as a double with no rounding or currency handling here; 0.0 when unset.
         */
        private double price;
        private String remark;
        private String skuOrderId;
        /**
         * state and systemType are plain ints whose values are not interpreted in this class.
         */
        private int state;
        private int systemType;
        /**
         * A single UserVo, separate from the userVos list; the two are set independently.
         */
        private UserVo user;
        /**
         * Null, not empty, when unset.
         */
        private List<UserVo> userVos;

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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getCourt() {
            return court;
        }

        public void setCourt(String court) {
            this.court = court;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public long getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(long countdownTimes) {
            this.countdownTimes = countdownTimes;
        }

        public int getIsBall() {
            return isBall;
        }

        public void setIsBall(int isBall) {
            this.isBall = isBall;
        }

        public int getIsCoach() {
            return isCoach;
        }

        public void setIsCoach(int isCoach) {
            this.isCoach = isCoach;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public int getNeedNum() {
            return needNum;
        }

        public void setNeedNum(int needNum) {
            this.needNum = needNum;
        }

        public int getNowNum() {
            return nowNum;
        }

        public void setNowNum(int nowNum) {
            this.nowNum = nowNum;
        }

        public int getStartNum() {
            return startNum;
        }

        public void setStartNum(int startNum) {
            this.startNum = startNum;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSkuOrderId() {
            return skuOrderId;
        }

        public void setSkuOrderId(String skuOrderId) {
            this.skuOrderId = skuOrderId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }

        public UserVo getUser() {
            return user;
        }

        public void setUser(UserVo user) {
            this.user = user;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in this bean.
         */
        public List<UserVo> getUserVos() {
            return userVos;
        }

        /**
         * Stores the given list without copying, so later changes the caller makes to it reach
         * this bean too.
         */
        public void setUserVos(List<UserVo> userVos) {
            this.userVos = userVos;
        }

    }
}
