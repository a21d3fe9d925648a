/*
 * Carries the city list answer: a status string, a list of hot cities each with name, short name,
 * id and index letters, and a plain list of city strings. Each field is filled from the JSON key
 * of the same name, and a missing list stays null rather than empty.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class HotCityBean implements Serializable {

    private String status;
    /**
     * Null when the key is absent; check before iterating.
     */
    private List<HotCityBean.CityHotListVosBean> cityHotListVos;
    /**
     * Plain strings only, with no id attached, unlike the richer entries in cityHotListVos.
     */
    private List<String> citys;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HotCityBean.CityHotListVosBean> getCityHotListVos() {
        return cityHotListVos;
    }

    public void setCityHotListVos(List<HotCityBean.CityHotListVosBean> cityHotListVos) {
        this.cityHotListVos = cityHotListVos;
    }

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    /**
     * Static and Serializable so a single city entry can be built by the mapper and passed on
     * alone.
     */
    public static class CityHotListVosBean implements Serializable {

        private String name;
        private String shortName;
        private String id;
        /**
         * firstChar and jianpin are kept as sent; nothing here derives them from name.
         */
        private String firstChar;
        private String jianpin;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        public String getJianpin() {
            return jianpin;
        }

        public void setJianpin(String jianpin) {
            this.jianpin = jianpin;
        }
    }

}
