/*
 * Holds a ranking reply: String status and msg plus one LittlehorsevalueminevoBean. That bean
 * carries the child's name and photo, the city, province and country rankings, a score and two
 * per-match lists. Rankings and score are text, so numeric order needs parsing. MatchUserScoreVos
 * is a sibling nested class rather than one inside the bean, and neither nested class implements
 * Serializable.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class XiaomaMineRankingResult {

    /**
     * A String, so compare it with equals.
     */
    private String status;
    private String msg;
    /**
     * Null until it is set, and so is each list inside it.
     */
    private LittlehorsevalueminevoBean littlehorsevalueminevo;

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

    public LittlehorsevalueminevoBean getLittlehorsevalueminevo() {
        return littlehorsevalueminevo;
    }

    public void setLittlehorsevalueminevo(LittlehorsevalueminevoBean littlehorsevalueminevo) {
        this.littlehorsevalueminevo = littlehorsevalueminevo;
    }

    public static class LittlehorsevalueminevoBean {

        private String childrenInfoName;
        private String childrenInfoPhoto;
        private String cityName;
        /**
         * Text, so comparing rankings as strings puts "12" before "9"; parse them before ordering.
         */
        private String cityRanking;
        private String provinceName;
        private String provinceRanking;
        /**
         * Its entries are the sibling class MatchUserScoreVos declared below.
         */
        private List<MatchUserScoreVos> matchUserScoreVos;
        /**
         * Has a getter but no setter, so only code that writes the field directly can fill it;
         * otherwise getMatchValueUserVos returns null.
         */
        private List<MatchValueUserVosBean> matchValueUserVos;

        public String getChildrenInfoName() {
            return childrenInfoName;
        }

        public void setChildrenInfoName(String childrenInfoName) {
            this.childrenInfoName = childrenInfoName;
        }

        public String getChildrenInfoPhoto() {
            return childrenInfoPhoto;
        }

        public void setChildrenInfoPhoto(String childrenInfoPhoto) {
            this.childrenInfoPhoto = childrenInfoPhoto;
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

        public List<MatchUserScoreVos> getMatchUserScoreVos() {
            return matchUserScoreVos;
        }

        public void setMatchUserScoreVos(List<MatchUserScoreVos> matchUserScoreVos) {
            this.matchUserScoreVos = matchUserScoreVos;
        }

        public List<MatchValueUserVosBean> getMatchValueUserVos() {
            return matchValueUserVos;
        }

    
        /**
         * Kept as a String, not a boolean.
         */
        private String male;

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }

        /**
         * Declared after the methods above; where a field sits in the source does not change how
         * it behaves.
         */
        private String countryRanking;

        public String getCountryRanking() {
            return countryRanking;
        }

        public void setCountryRanking(String countryRanking) {
            this.countryRanking = countryRanking;
        }

        /**
         * Text, like the per-match score in MatchUserScoreVos.
         */
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
}

    /**
     * One match in the list: every field, the score and dataTime included, is a String.
     */
    public static class MatchUserScoreVos {
        private String matchId;


        private String matchTitle;
        private String matchProjectType;
        /**
         * The time is stored as text with no date parsing, so ordering by it is plain string
         * order.
         */
        private String dataTime;
        private String score;

        public String getMatchTitle() {
            return matchTitle;
        }

        public void setMatchTitle(String matchTitle) {
            this.matchTitle = matchTitle;
        }

        public String getMatchProjectType() {
            return matchProjectType;
        }

        public void setMatchProjectType(String matchProjectType) {
            this.matchProjectType = matchProjectType;
        }

        public String getDataTime() {
            return dataTime;
        }

        public void setDataTime(String dataTime) {
            this.dataTime = dataTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }


        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }
    }
}
