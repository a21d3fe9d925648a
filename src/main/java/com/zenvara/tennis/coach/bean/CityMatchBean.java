/*
 * Lists city match entries alongside a status and a list of city names. Each entry carries a
 * vertical image, title, date-time and id as strings, plus state and person type as ints. The ints
 * read 0 when unset and the strings read null. Nothing filters or sorts entries, so callers see
 * them in the order the list holds them.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CityMatchBean implements Serializable {

    private String status;
    private List<CityMatchBean.MatchCityBigSearchVosBean> matchCityBigSearchVos;
    /**
     * City names as plain strings; no link to the match entries is kept, so pairing a city with an
     * entry is left to the caller.
     */
    private List<String> citys;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CityMatchBean.MatchCityBigSearchVosBean> getMatchCityBigSearchVos() {
        return matchCityBigSearchVos;
    }

    public void setMatchCityBigSearchVos(List<CityMatchBean.MatchCityBigSearchVosBean> matchCityBigSearchVos) {
        this.matchCityBigSearchVos = matchCityBigSearchVos;
    }

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    public static class MatchCityBigSearchVosBean implements Serializable {

        private String verticalImg;
        /**
         * Int codes that this class gives no meaning; 0 is also the default when unset, so it
         * cannot mark absence.
         */
        private int state;
        private int personType;
        private String title;
        /**
         * Date and time kept as text; the caller must parse it before any date arithmetic.
         */
        private String dateTime;
        private String id;

        public String getVerticalImg() {
            return verticalImg;
        }

        public void setVerticalImg(String verticalImg) {
            this.verticalImg = verticalImg;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPersonType() {
            return personType;
        }

        public void setPersonType(int personType) {
            this.personType = personType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
