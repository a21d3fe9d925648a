package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class YuYueCoachBean implements Serializable {

    private int status;
    private String academicCourseSearchVos;
    private String totalPage;
    private String msg;
    private List<YuYueCoachBean.VenuescoachvosBean> venuescoachvos;
    private String dateweather;
    private String geteverytime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

        private String id;
        private String date;
        private String chuck;
        private String time;
        private String img;
        private String nickname;
        private String isCoach;
        private String isChuck;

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

        public String getChuck() {
            return chuck;
        }

        public void setChuck(String chuck) {
            this.chuck = chuck;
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

        public String getIsCoach() {
            return isCoach;
        }

        public void setIsCoach(String isCoach) {
            this.isCoach = isCoach;
        }

        public String getIsChuck() {
            return isChuck;
        }

        public void setIsChuck(String isChuck) {
            this.isChuck = isChuck;
        }
    }

}
