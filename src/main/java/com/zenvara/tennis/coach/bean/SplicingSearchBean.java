/*
 * Holds one page of splicings. Gson maps status, msg and totalPage, and turns each element of
 * splicingSearchVos into a SplicingSearchVosBean. Each of its time slots becomes a
 * SplicingItemSearchVosBean, and each slot's users become UserVosBean objects. The tree is three
 * levels deep, so a slot's users are reached as splicing, then slot, then user list, and each list
 * may be null when its key is absent. Every class here implements Serializable, so a parsed page
 * or a single splicing can be passed on as one object.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SplicingSearchBean implements Serializable {

    private List<SplicingSearchBean.SplicingSearchVosBean> splicingSearchVos;
    /**
     * An int; a missing key leaves 0, so a page count of zero and an absent count look the same.
     */
    private int totalPage;
    private String status;
    private String msg;

    public List<SplicingSearchBean.SplicingSearchVosBean> getSplicingSearchVos() {
        return splicingSearchVos;
    }

    public void setSplicingSearchVos(List<SplicingSearchBean.SplicingSearchVosBean> splicingSearchVos) {
        this.splicingSearchVos = splicingSearchVos;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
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

    public static class SplicingSearchVosBean implements Serializable {

        /**
         * Filled from a "selected" key if the JSON has one, otherwise false after parsing. The
         * setter lets it be changed on the object afterwards.
         */
        private boolean selected;
        /**
         * State numbers are ints at both levels: the splicing's own state here and each slot's
         * state below, each 0 when missing.
         */
        private int state;
        private String id;
        private String venuesName;
        private String productVenuesName;
        private String courtTypeName;
        /**
         * minutes is text while num below is an int, so a JSON 90 arrives here as "90".
         */
        private String minutes;
        private String sn;
        private String addTime;
        private List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean> splicingItemSearchVos;
        /**
         * An int count; a missing key gives 0, and a quoted number is still read.
         */
        private int num;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public String getProductVenuesName() {
            return productVenuesName;
        }

        public void setProductVenuesName(String productVenuesName) {
            this.productVenuesName = productVenuesName;
        }

        public String getCourtTypeName() {
            return courtTypeName;
        }

        public void setCourtTypeName(String courtTypeName) {
            this.courtTypeName = courtTypeName;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean> getSplicingItemSearchVos() {
            return splicingItemSearchVos;
        }

        public void setSplicingItemSearchVos(List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean> splicingItemSearchVos) {
            this.splicingItemSearchVos = splicingItemSearchVos;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public static class SplicingItemSearchVosBean implements Serializable {

            private String startTime;
            private int state;
            /**
             * Text as sent, so a JSON 120 arrives as "120".
             */
            private String countdownTimes;
            /**
             * Null when the slot has no userVos key; an empty array yields an empty list.
             */
            private List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean.UserVosBean> userVos;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCountdownTimes() {
                return countdownTimes;
            }

            public void setCountdownTimes(String countdownTimes) {
                this.countdownTimes = countdownTimes;
            }

            public List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean.UserVosBean> getUserVos() {
                return userVos;
            }

            public void setUserVos(List<SplicingSearchBean.SplicingSearchVosBean.SplicingItemSearchVosBean.UserVosBean> userVos) {
                this.userVos = userVos;
            }

            /**
             * The superclass is written in full because inside this nest the simple name
             * UserVosBean would refer to this class itself. It adds no fields, so Gson reads each
             * user with the fields declared in the package-level UserVosBean and its supertypes.
             */
            public static class UserVosBean extends com.zenvara.tennis.coach.bean.UserVosBean implements Serializable {

            }
        }

    }
}
