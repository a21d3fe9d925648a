/*
 * Holds a coach booking reply: status, message, total pages, weather and time values as text, and
 * a list of coach entries. Each entry has id, date, time, image, nickname, mobile, an int isCoach
 * and a boolean isChuck. Three keys are typed as plain text even where sibling beans hold lists,
 * so this bean fits only replies that send those keys as strings or null.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class YuYueCoachBean implements Serializable {

    private String status;
    /**
     * A String, so only a string, number or null value maps here; an array under this key, as
     * VenueTrainningListBean expects, makes Gson's parse fail. Geteverytime below has the same
     * limit, while YuYueTimeInfaceTineBean reads it as a list.
     */
    private String academicCourseSearchVos;
    /**
     * Text, not int, so paging code must parse it first; a missing key gives null rather than 0.
     */
    private String totalPage;
    private String msg;
    private List<YuYueCoachBean.VenuescoachvosBean> venuescoachvos;
    private String dateweather;
    private String geteverytime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAcademicCourseSearchVos() {
        return academicCourseSearchVos;
    }

    public void setAcademicCourseSearchVos(String academicCourseSearchVos) {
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

    public List<YuYueCoachBean.VenuescoachvosBean> getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(List<YuYueCoachBean.VenuescoachvosBean> venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }

    public String getDateweather() {
        return dateweather;
    }

    public void setDateweather(String dateweather) {
        this.dateweather = dateweather;
    }

    public String getGeteverytime() {
        return geteverytime;
    }

    public void setGeteverytime(String geteverytime) {
        this.geteverytime = geteverytime;
    }

    public static class VenuescoachvosBean implements Serializable {
        private String mobile;


        private String id;
        private String date;
        private String time;
        private String img;
        private String nickname;
        /**
         * An int flag, so a missing key gives 0.
         */
        private int isCoach;
        /**
         * Gson matches the JSON key isChuck by field name, while the accessors are named isChuck()
         * and setChuck; a missing key leaves false.
         */
        private boolean isChuck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getIsCoach() {
            return isCoach;
        }

        public void setIsCoach(int isCoach) {
            this.isCoach = isCoach;
        }

        public boolean isChuck() {
            return isChuck;
        }

        public void setChuck(boolean isChuck) {
            this.isChuck = isChuck;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

}
