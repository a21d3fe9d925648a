package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class MyAppointmentOrderResult extends Result {

    private int totalPage;
    private List<AppointmentMineSearchVosBean> appointmentMineSearchVos;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<AppointmentMineSearchVosBean> getAppointmentMineSearchVos() {
        return appointmentMineSearchVos;
    }

    public void setAppointmentMineSearchVos(List<AppointmentMineSearchVosBean> appointmentMineSearchVos) {
        this.appointmentMineSearchVos = appointmentMineSearchVos;
    }

    public static class AppointmentMineSearchVosBean implements Serializable {

        private String id;
        private String sn;
        private String addTime;
        private double amount;
        private double price;
        private int state;
        private int systemType;
        private String venuesId;
        private String skuOrderId;
        private String appointmentOrderId;
        private List<SkuOrderItemVosBean> skuOrderItemVos;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public String getSkuOrderId() {
            return skuOrderId;
        }

        public void setSkuOrderId(String skuOrderId) {
            this.skuOrderId = skuOrderId;
        }

        public String getAppointmentOrderId() {
            return appointmentOrderId;
        }

        public void setAppointmentOrderId(String appointmentOrderId) {
            this.appointmentOrderId = appointmentOrderId;
        }

        public List<SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }

    }
}
