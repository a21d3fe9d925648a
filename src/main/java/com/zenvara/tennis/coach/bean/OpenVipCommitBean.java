/*
 * Holds a reply with status and message text plus one VenuesserviceorderBean record with fields
 * id, sn, name, addTime and a numeric amount. The accessors only store and return values, and both
 * classes implement Serializable.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class OpenVipCommitBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when nothing set it, so check it before reading the record's fields.
     */
    private OpenVipCommitBean.VenuesserviceorderBean venuesserviceorder;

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

    public OpenVipCommitBean.VenuesserviceorderBean getVenuesserviceorder() {
        return venuesserviceorder;
    }

    public void setVenuesserviceorder(OpenVipCommitBean.VenuesserviceorderBean venuesserviceorder) {
        this.venuesserviceorder = venuesserviceorder;
    }

    public static class VenuesserviceorderBean implements Serializable {

        private String id;
        private String sn;
        private String name;
        private String addTime;
        /**
         * amount is a double, unlike the String amounts in MyVipOrderViewBean. A double cannot
         * hold most decimal fractions exactly, so format it before showing it; e.g.
         * String.format("%.2f", 0.1 + 0.2) gives 0.30.
         */
        private double amount;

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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
