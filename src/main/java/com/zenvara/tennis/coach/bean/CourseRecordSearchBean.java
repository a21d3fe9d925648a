/*
 * Carries one course-record search answer: a list of entries, each describing one booked session
 * with its venue, product, court type, start time and participants, plus the answer's status and
 * msg strings. When JSON is mapped onto it by field name, a key that is absent or null leaves a
 * String or List field null and an int field 0, and JSON keys with no matching field are ignored.
 * Every accessor only reads or writes its field, so no value is checked or converted here.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CourseRecordSearchBean implements Serializable {

    /**
     * Null, not empty, when the answer has no list under this key, so guard before iterating.
     */
    private List<CourseRecordSearchBean.CourseRecordSearchVosBean> courseRecordSearchVos;
    /**
     * Kept as a String, so a numeric status in the JSON arrives as its text, e.g. a JSON 1 becomes
     * "1", and must be compared as a string.
     */
    private String status;
    private String msg;

    public List<CourseRecordSearchBean.CourseRecordSearchVosBean> getCourseRecordSearchVos() {
        return courseRecordSearchVos;
    }

    public void setCourseRecordSearchVos(List<CourseRecordSearchBean.CourseRecordSearchVosBean> courseRecordSearchVos) {
        this.courseRecordSearchVos = courseRecordSearchVos;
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

    /**
     * One session row; static so the mapper can create it without an outer instance, and
     * Serializable so a row can go through Java serialization on its own.
     */
    public static class CourseRecordSearchVosBean implements Serializable {
        /**
         * Numeric codes here (playType, state, isSendFlower, isAppraise) are plain ints with no
         * range check, so a missing key reads as 0 and cannot be told apart from a sent 0.
         */
        private int playType;
        private String tip;
        private String venuesName;
        private int state;
        private String venuesCategory;
        private int isSendFlower;
        private int isAppraise;
        private String productName;
        /**
         * minutes is text while num below is an int, so any arithmetic on minutes needs parsing
         * first.
         */
        private String minutes;
        private String skuSn;
        private String courtTypeName;
        /**
         * startTime stays as the raw string from the answer; no date parsing happens in this
         * class.
         */
        private String startTime;
        private int num;
        /**
         * Elements are the package-level UserVosBean, which must itself be Serializable for this
         * row to pass through Java serialization.
         */
        private List<UserVosBean> userVos;


        /**
         * These identifiers stay strings, so a numeric id sent by the answer keeps every digit as
         * written and is never converted.
         */
        private String id;
        private String skuOrderId;
        private String academicCourseId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSkuOrderId() {
            return skuOrderId;
        }

        public void setSkuOrderId(String skuOrderId) {
            this.skuOrderId = skuOrderId;
        }

        public String getAcademicCourseId() {
            return academicCourseId;
        }

        public void setAcademicCourseId(String academicCourseId) {
            this.academicCourseId = academicCourseId;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getVenuesCategory() {
            return venuesCategory;
        }

        public void setVenuesCategory(String venuesCategory) {
            this.venuesCategory = venuesCategory;
        }

        public int getIsSendFlower() {
            return isSendFlower;
        }

        public void setIsSendFlower(int isSendFlower) {
            this.isSendFlower = isSendFlower;
        }

        public int getIsAppraise() {
            return isAppraise;
        }

        public void setIsAppraise(int isAppraise) {
            this.isAppraise = isAppraise;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getSkuSn() {
            return skuSn;
        }

        public void setSkuSn(String skuSn) {
            this.skuSn = skuSn;
        }

        public String getCourtTypeName() {
            return courtTypeName;
        }

        public void setCourtTypeName(String courtTypeName) {
            this.courtTypeName = courtTypeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<UserVosBean> getUserVos() {
            return userVos;
        }

        public void setUserVos(List<UserVosBean> userVos) {
            this.userVos = userVos;
        }
    }

}
