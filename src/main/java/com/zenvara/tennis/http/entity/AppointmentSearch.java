/*
 * Carries one page of appointment search results together with per-day weather entries, a venue
 * list and the total page count. Each list field is null until its setter runs, and totalPage
 * reads 0 until set, so callers should check both before paging or iterating.
 * AppointmentSearchVosBean is the per-appointment row. It implements Serializable while the outer
 * class does not, so single rows can be serialized but the whole result cannot.
 */
package com.zenvara.tennis.http.entity;

import com.zenvara.tennis.coach.bean.VenuesListVo;
import java.io.Serializable;
import java.util.List;

public class AppointmentSearch {

    /**
     * Total page count for the search. It is an int, so it reads 0 when never set.
     */
    private int totalPage;
    private List<AppointmentSearchVosBean> appointmentSearchVos;
    /**
     * Per-day DateWeather entries held beside the result rows. This class does not link any day to
     * any row.
     */
    private List<DateWeather> dateweather;
    /**
     * Typed by VenuesListVo from the coach bean package, so this entity depends on that package.
     */
    private List<VenuesListVo> venuesListVo;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<AppointmentSearchVosBean> getAppointmentSearchVos() {
        return appointmentSearchVos;
    }

    public void setAppointmentSearchVos(List<AppointmentSearchVosBean> appointmentSearchVos) {
        this.appointmentSearchVos = appointmentSearchVos;
    }

    public List<DateWeather> getDateweather() {
        return dateweather;
    }

    public void setDateweather(List<DateWeather> dateweather) {
        this.dateweather = dateweather;
    }

    public List<VenuesListVo> getVenuesListVo() {
        return venuesListVo;
    }

    public void setVenuesListVo(List<VenuesListVo> venuesListVo) {
        this.venuesListVo = venuesListVo;
    }

    /**
     * One search row. Its numeric fields are primitives, so a value that is never set reads as 0
     * rather than null, and a caller cannot tell a stored 0 from a missing value.
     */
    public static class AppointmentSearchVosBean implements Serializable {
        /**
         * maxNum and state are plain int codes. isBall and isCoach are ints rather than booleans,
         * so any test must compare them against a number.
         */
        private int maxNum;
        private int state;
        private int isBall;
        private int isCoach;


        private String id;
        private String address;
        private String court;
        private String startTime;
        /**
         * This is a long, unlike the other counts here, so a value beyond the int range does not
         * overflow.
         */
        private long countdownTimes;
        private int lastNum;
        private int male;
        private String nickname;
        private String userPhoto;
        /**
         * The price is held as a double, so it carries binary floating-point rounding. For
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double price;
        private String remark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public int getLastNum() {
            return lastNum;
        }

        public void setLastNum(int lastNum) {
            this.lastNum = lastNum;
        }

        public int getMale() {
            return male;
        }

        public void setMale(int male) {
            this.male = male;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserPhoto() {
            return userPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            this.userPhoto = userPhoto;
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


        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
    }
}
