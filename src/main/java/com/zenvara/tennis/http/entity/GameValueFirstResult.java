package com.zenvara.tennis.http.entity;

import java.io.Serializable;

/**
 * Response wrapper for one player's match profile. It keeps a single nested MatchvaluevoBean next
 * to the inherited Result fields. The bean holds identity, location, score, ranking, and win and
 * loss counts, all as strings. Two getters build display text from those counts rather than
 * returning stored values. The outer class and the bean both implement Serializable, because Java
 * serialization of the wrapper also writes the nested bean and would fail if the bean were not
 * serializable.
 */
public class GameValueFirstResult extends Result implements Serializable {

    /**
     * Delegates to the bean's own toString, so the output shows every bean field, or "null" if no
     * bean is set.
     */
    @Override
    public String toString() {
        return "GameValueFirstResult{" +
                "matchvaluevo=" + matchvaluevo +
                '}';
    }

    /**
     * Holds null until set. Any code that reads through it must check for that.
     */
    private MatchvaluevoBean matchvaluevo;

    public MatchvaluevoBean getMatchvaluevo() {
        return matchvaluevo;
    }

    public void setMatchvaluevo(MatchvaluevoBean matchvaluevo) {
        this.matchvaluevo = matchvaluevo;
    }

    /**
     * Nested record for the player. Every value, including numbers such as scores, ranking and the
     * win and loss counts, is kept as a String, so no parsing happens here.
     */
    public static class MatchvaluevoBean implements Serializable {

        private String matchUserInfoId;
        private String state;
        private String matchUserInfoPhoto;
        private String matchUserInfoName;
        private String bonus;
        private String scores;
        private String cityName;
        private String cityId;
        private String provinceName;
        private String provinceId;
        private String ranking;
        /**
         * The four win and loss counts feed the two record-text getters below. Leaving any of them
         * unset makes the word null appear in that text.
         */
        private String singleWin;
        private String singleLose;
        private String doubleWin;
        private String doubleLose;
        /**
         * These two fields are never assigned in this class. Their getters ignore them and build
         * the text fresh from the win and loss counts.
         */
        private String sigleZhanji;
        private String doubleZhanji;

        /**
         * Joins singleWin and singleLose with the characters 胜 and 负. For example, "3" and "1"
         * give "3胜1负". A null count turns into the text null.
         */
        public String getSigleZhanji() {
            return getSingleWin() + "胜" + getSingleLose() + "负";
        }

        /**
         * Builds the same pattern from doubleWin and doubleLose. For example, "2" and "5" give
         * "2胜5负".
         */
        public String getDoubleZhanji() {
            return getDoubleWin() + "胜" + getDoubleLose() + "负";
        }

        public String getMatchUserInfoId() {
            return matchUserInfoId;
        }

        public void setMatchUserInfoId(String matchUserInfoId) {
            this.matchUserInfoId = matchUserInfoId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMatchUserInfoPhoto() {
            return matchUserInfoPhoto;
        }

        public void setMatchUserInfoPhoto(String matchUserInfoPhoto) {
            this.matchUserInfoPhoto = matchUserInfoPhoto;
        }

        public String getMatchUserInfoName() {
            return matchUserInfoName;
        }

        public void setMatchUserInfoName(String matchUserInfoName) {
            this.matchUserInfoName = matchUserInfoName;
        }

        public String getBonus() {
            return bonus;
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public String getScores() {
            return scores;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getSingleWin() {
            return singleWin;
        }

        public void setSingleWin(String singleWin) {
            this.singleWin = singleWin;
        }

        public String getSingleLose() {
            return singleLose;
        }

        public void setSingleLose(String singleLose) {
            this.singleLose = singleLose;
        }

        public String getDoubleWin() {
            return doubleWin;
        }

        public void setDoubleWin(String doubleWin) {
            this.doubleWin = doubleWin;
        }

        public String getDoubleLose() {
            return doubleLose;
        }

        public void setDoubleLose(String doubleLose) {
            this.doubleLose = doubleLose;
        }

        /**
         * Reads the fields directly, not the getters. So sigleZhanji and doubleZhanji print their
         * stored values, not the text their getters build.
         */
        @Override
        public String toString() {
            return "MatchvaluevoBean{" +
                    "matchUserInfoId='" + matchUserInfoId + '\'' +
                    ", type='" + state + '\'' +
                    ", matchUserInfoPhoto='" + matchUserInfoPhoto + '\'' +
                    ", matchUserInfoName='" + matchUserInfoName + '\'' +
                    ", bonus='" + bonus + '\'' +
                    ", scores='" + scores + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", provinceId='" + provinceId + '\'' +
                    ", ranking='" + ranking + '\'' +
                    ", singleWin='" + singleWin + '\'' +
                    ", singleLose='" + singleLose + '\'' +
                    ", doubleWin='" + doubleWin + '\'' +
                    ", doubleLose='" + doubleLose + '\'' +
                    ", sigleZhanji='" + sigleZhanji + '\'' +
                    ", doubleZhanji='" + doubleZhanji + '\'' +
                    '}';
        }
    }
}
