/*
 * Holds one reply: status and message text, a nested CourserecordcountvoBean with a count and a
 * type, venue and product-venue ids and names, an hour total and two more text fields. Each of
 * these is reached through a plain getter and setter with no checks or conversion. Nothing is
 * computed. Every value is whatever was last set, or the Java default until then: null for text
 * and objects, 0 for the ints. The outer and nested classes both implement Serializable, so a
 * whole instance can go through Java serialization.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MyRecordCountBean implements Serializable {

    /**
     * status is a String here, so compare it with equals on text, not with an int the way
     * PinBanOrderInfoBean's int status is compared.
     */
    private String status;
    private MyRecordCountBean.CourserecordcountvoBean courserecordcountvo;
    private String venuesId;
    private String productVenuesId;
    private String productVenuesName;
    /**
     * hours is a primitive int, so a value that was never set reads as 0, the same as a real zero.
     */
    private int hours;
    private String id;
    private String inviteOrderSearchVos;
    private String msg;
    private String splicingCardSearchVos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MyRecordCountBean.CourserecordcountvoBean getCourserecordcountvo() {
        return courserecordcountvo;
    }

    public void setCourserecordcountvo(MyRecordCountBean.CourserecordcountvoBean courserecordcountvo) {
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

    public String getInviteOrderSearchVos() {
        return inviteOrderSearchVos;
    }

    public void setInviteOrderSearchVos(String inviteOrderSearchVos) {
        this.inviteOrderSearchVos = inviteOrderSearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSplicingCardSearchVos() {
        return splicingCardSearchVos;
    }

    public void setSplicingCardSearchVos(String splicingCardSearchVos) {
        this.splicingCardSearchVos = splicingCardSearchVos;
    }

    /**
     * Must stay Serializable: serializing the outer bean while courserecordcountvo is non-null
     * would otherwise throw NotSerializableException.
     */
    public static class CourserecordcountvoBean implements Serializable {
        private int count;
        private int type;



        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
