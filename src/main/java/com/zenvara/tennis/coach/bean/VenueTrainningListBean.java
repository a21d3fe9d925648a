/*
 * Holds a paged training list reply: status and message, a total page count, a list of course
 * entries and a list of plain strings. Each course entry carries id, sn, name and date text, an
 * int state, an order id and its own nested list of AcademicCourseCoachUserVoList entries. The
 * data therefore forms three levels: the reply, each course, and each course's own list.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class VenueTrainningListBean implements Serializable {

    private String status;
    /**
     * Null when the key is absent and empty for an empty array; code that appends pages of courses
     * needs to handle both cases.
     */
    private List<VenueTrainningListBean.AcademicCourseSearchVosBean> academicCourseSearchVos;
    /**
     * Int, so a missing key gives 0; a numeric string such as "3" is also read as 3 by Gson.
     */
    private int totalPage;
    private String msg;
    /**
     * Typed as a list of strings, so each array element must be a JSON string or number; an object
     * element makes Gson's parse fail, unlike YuYueCoachBean where the same key holds objects.
     */
    private List<String> venuescoachvos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<VenueTrainningListBean.AcademicCourseSearchVosBean> getAcademicCourseSearchVos() {
        return academicCourseSearchVos;
    }

    public void setAcademicCourseSearchVos(List<VenueTrainningListBean.AcademicCourseSearchVosBean> academicCourseSearchVos) {
        this.academicCourseSearchVos = academicCourseSearchVos;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(List<String> venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }

    public static class AcademicCourseSearchVosBean implements Serializable {
        private String id;
        private String sn;
        private String name;
        private String dateTime;
        private int state;
        private String skuOrderId;
        private List<AcademicCourseCoachUserVoList> academicCourseCoachUserVoList;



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

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSkuOrderId() {
            return skuOrderId;
        }

        public void setSkuOrderId(String skuOrderId) {
            this.skuOrderId = skuOrderId;
        }

        public List<AcademicCourseCoachUserVoList> getAcademicCourseCoachUserVoList() {
            return academicCourseCoachUserVoList;
        }

        public void setAcademicCourseCoachUserVoList(List<AcademicCourseCoachUserVoList> academicCourseCoachUserVoList) {
            this.academicCourseCoachUserVoList = academicCourseCoachUserVoList;
        }
    }
}
