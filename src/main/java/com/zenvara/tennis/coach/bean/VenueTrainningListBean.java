package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class VenueTrainningListBean implements Serializable {

    private String status;
    private List<VenueTrainningListBean.AcademicCourseSearchVosBean> academicCourseSearchVos;
    private String totalPage;
    private String msg;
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

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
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

    }
}
