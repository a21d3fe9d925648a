/*
 * Gathers a reply with a status and message, a list of ad entries, city names, a venue id, name,
 * image and mobile, and several other values, mostly held as strings. Only data is an int, so it
 * reads 0 when unset, while every other field reads null. Ad entries carry model, image, id, name
 * and val strings. Nothing here interprets them, so how an entry is used is decided by the caller.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class BannerNean implements Serializable {

    private String status;
    /**
     * City names as plain strings.
     */
    private List<String> citys;
    /**
     * Held as one String, not a list; any structured content must be parsed by the caller.
     */
    private String venuesVos;
    /**
     * Page count kept as text; paging code must parse it before comparing it with a page index.
     */
    private String totalPage;
    /**
     * Ad entries in the order they were set; the list reference is returned as is.
     */
    private List<BannerNean.AdVosBean> adVos;
    private String usertopvo;
    /**
     * Primitive int: it defaults to 0 rather than null, so 0 cannot be told apart from an unset
     * value.
     */
    private int data;
    private String msg;
    /**
     * List of strings; each element is plain text with no nested structure.
     */
    private List<String> inviteClassSearchForFindVos;
    private String code;
    private String venuesId;
    private String venuesName;
    private String img;
    private String mobile;
    /**
     * Kept as a string, so any flag check must compare text rather than a boolean.
     */
    private String openPony;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    public String getVenuesVos() {
        return venuesVos;
    }

    public void setVenuesVos(String venuesVos) {
        this.venuesVos = venuesVos;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<BannerNean.AdVosBean> getAdVos() {
        return adVos;
    }

    public void setAdVos(List<BannerNean.AdVosBean> adVos) {
        this.adVos = adVos;
    }

    public String getUsertopvo() {
        return usertopvo;
    }

    public void setUsertopvo(String usertopvo) {
        this.usertopvo = usertopvo;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getInviteClassSearchForFindVos() {
        return inviteClassSearchForFindVos;
    }

    public void setInviteClassSearchForFindVos(List<String> inviteClassSearchForFindVos) {
        this.inviteClassSearchForFindVos = inviteClassSearchForFindVos;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenPony() {
        return openPony;
    }

    public void setOpenPony(String openPony) {
        this.openPony = openPony;
    }

    /**
     * An ad entry; model and val are free strings that this class never reads or checks.
     */
    public static class AdVosBean implements Serializable {

        private String model;
        private String img;
        private String id;
        private String name;
        private String val;

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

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

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

}
