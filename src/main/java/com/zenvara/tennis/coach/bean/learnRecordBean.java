/*
 * Holds a course record reply: status and message, a coupon with only a title, a list of course
 * template groups, and two nested objects with no fields. Each template group pairs a list of time
 * strings with a list of templates, each holding start, end and times as text. Gson skips any key
 * these classes do not declare, so nested objects parse even when they carry more data.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class learnRecordBean implements Serializable {

    private String status;
    private learnRecordBean.ProductvenuesvoBean productvenuesvo;
    private String msg;
    private List<learnRecordBean.CoursetemplatelistvosBean> coursetemplatelistvos;
    /**
     * Null when the reply has no coupon key; only its title is read.
     */
    private learnRecordBean.CouponBean coupon;
    private learnRecordBean.VenuesstudytagvoBean venuesstudytagvo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public learnRecordBean.ProductvenuesvoBean getProductvenuesvo() {
        return productvenuesvo;
    }

    public void setProductvenuesvo(learnRecordBean.ProductvenuesvoBean productvenuesvo) {
        this.productvenuesvo = productvenuesvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<learnRecordBean.CoursetemplatelistvosBean> getCoursetemplatelistvos() {
        return coursetemplatelistvos;
    }

    public void setCoursetemplatelistvos(List<learnRecordBean.CoursetemplatelistvosBean> coursetemplatelistvos) {
        this.coursetemplatelistvos = coursetemplatelistvos;
    }

    public learnRecordBean.CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(learnRecordBean.CouponBean coupon) {
        this.coupon = coupon;
    }

    public learnRecordBean.VenuesstudytagvoBean getVenuesstudytagvo() {
        return venuesstudytagvo;
    }

    public void setVenuesstudytagvo(learnRecordBean.VenuesstudytagvoBean venuesstudytagvo) {
        this.venuesstudytagvo = venuesstudytagvo;
    }

    public static class CouponBean implements Serializable {


        private String title;


        public String getTitle() {

            return title;

        }


        public void setTitle(String title) {

            this.title = title;

        }

    }

    public static class CoursetemplatelistvosBean implements Serializable {

        /**
         * A list of strings at the group level, while each template below has a times value that
         * is a single String, so the same key name holds two shapes at two levels.
         */
        private List<String> times;
        /**
         * Null when a group lacks this key; nothing checks that its size matches the times list
         * beside it.
         */
        private List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> courseTemplateVos;

        public List<String> getTimes() {
            return times;
        }

        public void setTimes(List<String> times) {
            this.times = times;
        }

        public List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> getCourseTemplateVos() {
            return courseTemplateVos;
        }

        public void setCourseTemplateVos(List<learnRecordBean.CoursetemplatelistvosBean.CourseTemplateVosBean> courseTemplateVos) {
            this.courseTemplateVos = courseTemplateVos;
        }

        public static class CourseTemplateVosBean implements Serializable {

            /**
             * Start and end stay as the server's text, with no time parsing or ordering check, so
             * an end before a start passes through unchanged.
             */
            private String startTime;
            private String endTime;
            private String times;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }
        }

    }

    /**
     * No fields, so the getter gives an empty instance when productvenuesvo is present and null
     * when it is absent; the same holds for VenuesstudytagvoBean.
     */
    public static class ProductvenuesvoBean implements Serializable {

    }

    public static class VenuesstudytagvoBean implements Serializable {

    }
}
