/*
 * Carries one page of venue orders. Gson maps the top-level status, msg and totalPage keys. Each
 * element of the skuOrderCenterVo array becomes a SkuOrderCenterVoBean, whose own skuOrderItemVos
 * array is read with the shared SkuOrderItemVosBean type from the http entity package. Both
 * classes here are Serializable, so a parsed page can be passed between screens whole. Java
 * serialization still requires the list and its elements to be serializable at run time.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

import com.zenvara.tennis.http.entity.SkuOrderItemVosBean;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SkuOrderSearchVenuesCenterBean implements Serializable {

    private String status;
    /**
     * Null when the key is absent, while an empty JSON array gives an empty list, so the two cases
     * differ.
     */
    private List<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean> skuOrderCenterVo;
    /**
     * An int, so a missing key leaves 0 and a quoted number such as "3" is still read as 3.
     */
    private int totalPage;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean> getSkuOrderCenterVo() {
        return skuOrderCenterVo;
    }

    public void setSkuOrderCenterVo(List<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean> skuOrderCenterVo) {
        this.skuOrderCenterVo = skuOrderCenterVo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class SkuOrderCenterVoBean implements Serializable {

        private List<SkuOrderItemVosBean> skuOrderItemVos;
        private String id;
        private String venuesId;
        /**
         * Kept as strings, so they are compared with equals on text rather than with ==. A JSON
         * number 2 arrives here as "2".
         */
        private String cancelType;
        private String sn;
        private String venuesState;
        private String state;
        /**
         * Unlike the string states above, type is an int, so a missing key reads as 0.
         */
        private int type;
        private String name;

        public List<SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public String getCancelType() {
            return cancelType;
        }

        public void setCancelType(String cancelType) {
            this.cancelType = cancelType;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getVenuesState() {
            return venuesState;
        }

        public void setVenuesState(String venuesState) {
            this.venuesState = venuesState;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
