/*
 * Holds a city list result: a status and message plus a list of CitysBean, each a city with an id,
 * names and jianpin; there are only getters and setters, with no checks.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * city!list / city!search 的城市列表；status 为字符串 "1" 时成功
 */
public class AllCityList {

    /**
     * A String, unlike the int status in AppointmentOrderInfoResult, so compare it with equals,
     * since == on strings tests identity.
     */
    private String status;
    private String msg;
    /**
     * Stays null until set, so an unset list reads as null, not empty; CitysBean is Serializable
     * but AllCityList is not, so single cities can be serialized but not the whole result.
     */
    private List<CitysBean> citys;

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

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    /**
     * 一个城市：jianpin 为简拼，按其首字母分组排序
     */
    public static class CitysBean implements Serializable {
        /**
         * Nothing in this class derives it from jianpin; it stays null until setFirstChar() or a
         * parser sets it.
         */
        private String firstChar;

        private String id;
        private String name;
        private String shortName;
        private String jianpin;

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

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getJianpin() {
            return jianpin;
        }

        public void setJianpin(String jianpin) {
            this.jianpin = jianpin;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }
    }
}
