package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CourseRecordSearchBean implements Serializable {

    private List<CourseRecordSearchBean.CourseRecordSearchVosBean> courseRecordSearchVos;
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

    public static class CourseRecordSearchVosBean implements Serializable {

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
    }

}
