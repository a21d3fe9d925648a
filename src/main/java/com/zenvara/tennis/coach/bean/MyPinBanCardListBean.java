/*
 * Holds a card list reply: status and msg text plus a list of card entries. Each entry has venue
 * and product ids and names, hours, num, splicingNum, its own status and a nested count object.
 * Every level implements Serializable, and accessors only store and return fields.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MyPinBanCardListBean implements Serializable {

    private String status;
    /**
     * The setter keeps the given list reference, so the caller and the bean share the same list.
     * It stays null if never set.
     */
    private List<MyPinBanCardListBean.SplicingCardSearchVosBean> splicingCardSearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MyPinBanCardListBean.SplicingCardSearchVosBean> getSplicingCardSearchVos() {
        return splicingCardSearchVos;
    }

    public void setSplicingCardSearchVos(List<MyPinBanCardListBean.SplicingCardSearchVosBean> splicingCardSearchVos) {
        this.splicingCardSearchVos = splicingCardSearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One card entry. Its status is a separate field from the reply's outer status, so a caller
     * must read the right level.
     */
    public static class SplicingCardSearchVosBean implements Serializable {

        private String status;
        /**
         * Null until set. Its type declares no fields, so it only records whether a count object
         * was set.
         */
        private MyPinBanCardListBean.SplicingCardSearchVosBean.CourserecordcountvoBean courserecordcountvo;
        private String venuesId;
        private String productVenuesId;
        private String productVenuesName;
        /**
         * hours and num are ints that default to 0, while splicingNum is a String that defaults to
         * null, so each kind of count needs a different missing-value check.
         */
        private int hours;
        private String id;
        private String venuesName;
        private int num;
        private String splicingNum;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public MyPinBanCardListBean.SplicingCardSearchVosBean.CourserecordcountvoBean getCourserecordcountvo() {
            return courserecordcountvo;
        }

        public void setCourserecordcountvo(MyPinBanCardListBean.SplicingCardSearchVosBean.CourserecordcountvoBean courserecordcountvo) {
            this.courserecordcountvo = courserecordcountvo;
        }

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public String getProductVenuesId() {
            return productVenuesId;
        }

        public void setProductVenuesId(String productVenuesId) {
            this.productVenuesId = productVenuesId;
        }

        public String getProductVenuesName() {
            return productVenuesName;
        }

        public void setProductVenuesName(String productVenuesName) {
            this.productVenuesName = productVenuesName;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSplicingNum() {
            return splicingNum;
        }

        public void setSplicingNum(String splicingNum) {
            this.splicingNum = splicingNum;
        }

        /**
         * Empty type: an instance holds no data and signals only presence, through a non-null
         * courserecordcountvo.
         */
        public static class CourserecordcountvoBean implements Serializable {

        }
    }

}
