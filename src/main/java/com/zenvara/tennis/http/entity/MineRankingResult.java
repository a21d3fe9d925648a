/*
 * Response for the user's own ranking: it inherits status, msg, totalPage and state from Result
 * and adds one MatchvalueminevoBean. That bean holds the user's name and photo, city and province
 * names each paired with the user's rank there, and a list of MatchValueUserVosBean entries.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MineRankingResult extends Result {

    /**
     * Stays null when never set, so check getStatus() and then null before reading the nested
     * fields.
     */
    private MatchvalueminevoBean matchvalueminevo;

    public MatchvalueminevoBean getMatchvalueminevo() {
        return matchvalueminevo;
    }

    public void setMatchvalueminevo(MatchvalueminevoBean matchvalueminevo) {
        this.matchvalueminevo = matchvalueminevo;
    }

    public static class MatchvalueminevoBean {

        private String matchUserInfoName;
        private String matchUserInfoPhoto;
        private String cityName;
        /**
         * Rankings are Strings, so ordering or comparing them needs Integer parsing; as text "10"
         * sorts before "9".
         */
        private String cityRanking;
        private String provinceName;
        private String provinceRanking;
        /**
         * List of MatchValueUserVosBean entries held as given; it is null, not empty, when never
         * set.
         */
        private List<MatchValueUserVosBean> matchValueUserVos;

        public String getMatchUserInfoName() {
            return matchUserInfoName;
        }

        public void setMatchUserInfoName(String matchUserInfoName) {
            this.matchUserInfoName = matchUserInfoName;
        }

        public String getMatchUserInfoPhoto() {
            return matchUserInfoPhoto;
        }

        public void setMatchUserInfoPhoto(String matchUserInfoPhoto) {
            this.matchUserInfoPhoto = matchUserInfoPhoto;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityRanking() {
            return cityRanking;
        }

        public void setCityRanking(String cityRanking) {
            this.cityRanking = cityRanking;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceRanking() {
            return provinceRanking;
        }

        public void setProvinceRanking(String provinceRanking) {
            this.provinceRanking = provinceRanking;
        }

        public List<MatchValueUserVosBean> getMatchValueUserVos() {
            return matchValueUserVos;
        }

        public void setMatchValueUserVos(List<MatchValueUserVosBean> matchValueUserVos) {
            this.matchValueUserVos = matchValueUserVos;
        }

    }
}
