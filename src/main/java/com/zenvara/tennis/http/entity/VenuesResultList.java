/*
 * Holds one page of the venue search reply. It does not extend Result; it keeps its own status and
 * msg, with status as text. Each VenuesVosBean carries a list of VenuesProductSearchVos, and both
 * are sibling nested classes of this reply. All members are plain getters and setters.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * venues!searchBySql 的场馆分页列表；status 为字符串 "1" 时成功
 */
public class VenuesResultList {
    /**
     * A String, so test it with "1".equals(getStatus()) and not ==, which compares references.
     */
    private String status;
    private String msg;
    /**
     * Reads 0 if the reply omits it, which looks the same as a reply with no pages.
     */
    private int totalPage;
    /**
     * The stored list is returned as is. It is null when absent, not empty.
     */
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

    /**
     * 一个场馆：category "2" 为工作室；openPony 为场馆开放状态；systemType / systemModel 为场馆系统配置；
     * tags 为标签名，venuesProductSearchVos 为在售产品
     */
    public static class VenuesVosBean implements Serializable {
        private String id;
        private String name;
        private String logo;
        private String address;
        private String phone;
        private String cityId;
        private String cityShortName;
        /**
         * Kept as text, so sorting on it compares characters, for example "10" sorts before "9".
         */
        private String distance;
        /**
         * A String code, so compare it with equals, for example "2".equals(getCategory()).
         */
        private String category;
        private String openPony;
        /**
         * An int, unlike systemModel beside it, which is text, so the two are read in different
         * ways.
         */
        private int systemType;
        private String systemModel;
        private List<String> tags;
        /**
         * Its elements are the sibling class VenuesProductSearchVos, not a class nested inside
         * VenuesVosBean.
         */
        private List<VenuesProductSearchVos> venuesProductSearchVos;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityShortName() {
            return cityShortName;
        }

        public void setCityShortName(String cityShortName) {
            this.cityShortName = cityShortName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getOpenPony() {
            return openPony;
        }

        public void setOpenPony(String openPony) {
            this.openPony = openPony;
        }

        public int getSystemType() {
            return systemType;
        }

        public void setSystemType(int systemType) {
            this.systemType = systemType;
        }

        public String getSystemModel() {
            return systemModel;
        }

        public void setSystemModel(String systemModel) {
            this.systemModel = systemModel;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<VenuesProductSearchVos> getVenuesProductSearchVos() {
            return venuesProductSearchVos;
        }

        public void setVenuesProductSearchVos(List<VenuesProductSearchVos> venuesProductSearchVos) {
            this.venuesProductSearchVos = venuesProductSearchVos;
        }
    }

    /**
     * 场馆在售产品：type 为产品种类，tag 随种类表示服务标记或课时数
     */
    public static class VenuesProductSearchVos implements Serializable {
        private String id;
        private String title;
        /**
         * A double, so prices added together can show binary rounding error.
         */
        private double price;
        private int type;
        /**
         * Always text whatever the type is, so a lesson count must be parsed, for example
         * Integer.parseInt("10"), which throws NumberFormatException on text that is not a number.
         */
        private String tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
