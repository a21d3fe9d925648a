/*
 * Holds one page of venues from a list response: a status and message, the page count in
 * totalPage, and the venues as VenuesVosBean entries. Each entry carries MatchVenueInfo's fields
 * plus distance and system details. It does not extend Result, so status here is a String rather
 * than an int.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class MatchVenuesResult {

    /**
     * A String, so a success check must compare the text with equals rather than with == or an int
     * constant.
     */
    private String status;
    private String msg;
    private int totalPage;
    private List<VenuesVosBean> venuesVos;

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VenuesVosBean> getVenuesVos() {
        return venuesVos;
    }

    public void setVenuesVos(List<VenuesVosBean> venuesVos) {
        this.venuesVos = venuesVos;
    }

    /** A venue of the page: MatchVenueInfo's fields (id, name, logo, address) and these. */
    public static class VenuesVosBean extends MatchVenueInfo implements Serializable {

        /**
         * Distance is held as text, so any sorting or arithmetic on it needs parsing first.
         */
        private String distance;
        private String systemModel;
        private int systemType;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSystemModel() {
            return systemModel;
        }

        public void setSystemModel(String systemModel) {
            this.systemModel = systemModel;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }

    }
}
