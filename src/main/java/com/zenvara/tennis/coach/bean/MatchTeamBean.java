/*
 * Holds a general team reply with the same layout as the junior team reply: status and msg text
 * plus one team view with photo, name and a list of member entries. Its member entry adds an id
 * and a cityName where the junior entry has an age. All three levels implement Serializable, and
 * accessors only store and return fields.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchTeamBean implements Serializable {

    private String status;
    /**
     * Null until set, so callers must check it before reading the team's photo, name or members.
     */
    private MatchTeamBean.MatchteamcommonviewvoBean matchteamcommonviewvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MatchTeamBean.MatchteamcommonviewvoBean getMatchteamcommonviewvo() {
        return matchteamcommonviewvo;
    }

    public void setMatchteamcommonviewvo(MatchTeamBean.MatchteamcommonviewvoBean matchteamcommonviewvo) {
        this.matchteamcommonviewvo = matchteamcommonviewvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MatchteamcommonviewvoBean implements Serializable {


        private String photo;


        public String getPhoto() {

            return photo;

        }


        public void setPhoto(String photo) {

            this.photo = photo;

        }


        private String name;


        public String getName() {

            return name;

        }


        public void setName(String name) {

            this.name = name;

        }


        /**
         * The setter stores the given list itself, so the bean and its caller share one list
         * object. A null list stays null.
         */
        private List<com.zenvara.tennis.coach.bean.MatchTeamBean.MatchteamcommonviewvoBean.MatchValueCommonVosBean> matchValueCommonVos;


        public List<com.zenvara.tennis.coach.bean.MatchTeamBean.MatchteamcommonviewvoBean.MatchValueCommonVosBean> getMatchValueCommonVos() {

            return matchValueCommonVos;

        }


        public void setMatchValueCommonVos(List<com.zenvara.tennis.coach.bean.MatchTeamBean.MatchteamcommonviewvoBean.MatchValueCommonVosBean> matchValueCommonVos) {

            this.matchValueCommonVos = matchValueCommonVos;

        }

        /**
         * One member row. id is a String like the other text fields, and only male is a primitive
         * int, which defaults to 0 when unset.
         */
        public static class MatchValueCommonVosBean implements Serializable {
            private String id;
            private String photo;
            private String playName;
            private int male;
            private String cityName;
            /**
             * Win count, ranking and scores are text. Comparing or adding them as numbers requires
             * parsing first, with null or non-numeric values handled.
             */
            private String winCount;
            private String ranking;
            private String scores;


            /**
             * Set and read the same way as the fields above, even though it is declared apart from
             * them.
             */
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getPlayName() {
                return playName;
            }

            public void setPlayName(String playName) {
                this.playName = playName;
            }

            public int getMale() {
                return male;
            }

            public void setMale(int male) {
                this.male = male;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getWinCount() {
                return winCount;
            }

            public void setWinCount(String winCount) {
                this.winCount = winCount;
            }

            public String getRanking() {
                return ranking;
            }

            public void setRanking(String ranking) {
                this.ranking = ranking;
            }

            public String getScores() {
                return scores;
            }

            public void setScores(String scores) {
                this.scores = scores;
            }
        }

    }
}
