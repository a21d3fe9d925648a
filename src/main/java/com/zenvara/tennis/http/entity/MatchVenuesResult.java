package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class MatchVenuesResult {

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

    public static class VenuesVosBean implements Serializable {

        private String id;
        private String name;
        private String logo;
        private String address;
        private String distance;
        private String systemModel;
        private int systemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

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
