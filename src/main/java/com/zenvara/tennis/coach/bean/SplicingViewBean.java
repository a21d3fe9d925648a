/*
 * Holds the detail answer for one splicing, with a string status. The splicingviewvo object
 * carries the splicing's identifiers, names, minutes, times, count and state, plus a list of time
 * slots with start time, countdown and users. Gson matches fields by name, so the declarations
 * scattered among accessors and the nested class placed mid-class parse as if grouped. There is no
 * msg field, so any msg key in the answer is dropped.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SplicingViewBean implements Serializable {

    /**
     * Null when the key is absent; this is the case to check before reading any detail.
     */
    private SplicingViewBean.SplicingviewvoBean splicingviewvo;
    private String status;

    public SplicingViewBean.SplicingviewvoBean getSplicingviewvo() {
        return splicingviewvo;
    }

    public void setSplicingviewvo(SplicingViewBean.SplicingviewvoBean splicingviewvo) {
        this.splicingviewvo = splicingviewvo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class SplicingviewvoBean implements Serializable {

        private String id;
        private String venuesName;
        private String productVenuesName;
        private String courtTypeName;
        private String minutes;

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

        /**
         * Separate from the slot classes of the same name in SplicingSearchBean and
         * SplicingSaveBean. This one has no state field, so a state key inside a slot is skipped
         * here.
         */
        public static class SplicingItemSearchVosBean implements Serializable {

            private String startTime;
            private String countdownTimes;
            /**
             * Unqualified here, so it resolves to the package-level UserVosBean; no nested class
             * of that name hides it in this scope.
             */
            private List<UserVosBean> userVos;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getCountdownTimes() {
                return countdownTimes;
            }

            public void setCountdownTimes(String countdownTimes) {
                this.countdownTimes = countdownTimes;
            }

            public List<UserVosBean> getUserVos() {
                return userVos;
            }

            public void setUserVos(List<UserVosBean> userVos) {
                this.userVos = userVos;
            }
        }

        private List<SplicingItemSearchVosBean> splicingItemSearchVos;

        public List<SplicingItemSearchVosBean> getSplicingItemSearchVos() {
            return splicingItemSearchVos;
        }

        public void setSplicingItemSearchVos(List<SplicingItemSearchVosBean> splicingItemSearchVos) {
            this.splicingItemSearchVos = splicingItemSearchVos;
        }

        private String sn;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        private String addTime;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        /**
         * Filled only from an outSn key. sn and outSn are read independently, so either can be
         * null while the other is set.
         */
        private String outSn;

        public String getOutSn() {
            return outSn;
        }

        public void setOutSn(String outSn) {
            this.outSn = outSn;
        }

        /**
         * num and state are ints, so missing keys read as 0 and a quoted "2" reads as 2.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
