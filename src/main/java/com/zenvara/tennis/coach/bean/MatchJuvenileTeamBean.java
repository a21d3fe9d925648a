/*
 * Holds a junior team reply: status and msg text plus one team view carrying the team's photo and
 * name and a list of member entries. The member entry type is nested inside the team view type,
 * two levels below the outer class, and every level implements Serializable. Accessors only store
 * and return fields, with no parsing or checks.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchJuvenileTeamBean implements Serializable {

    private String status;
    /**
     * Null until set, so callers reading team data must check it before calling its getters.
     */
    private MatchJuvenileTeamBean.MatchteamchildrenviewvoBean matchteamchildrenviewvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MatchJuvenileTeamBean.MatchteamchildrenviewvoBean getMatchteamchildrenviewvo() {
        return matchteamchildrenviewvo;
    }

    public void setMatchteamchildrenviewvo(MatchJuvenileTeamBean.MatchteamchildrenviewvoBean matchteamchildrenviewvo) {
        this.matchteamchildrenviewvo = matchteamchildrenviewvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MatchteamchildrenviewvoBean implements Serializable {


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
         * Uses the fully qualified nested type name. The setter keeps the given list reference
         * rather than a copy, so changes to that list are visible here.
         */
        private List<com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean> matchChildrenValueVos;


        public List<com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean> getMatchChildrenValueVos() {

            return matchChildrenValueVos;

        }


        public void setMatchChildrenValueVos(List<com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean> matchChildrenValueVos) {

            this.matchChildrenValueVos = matchChildrenValueVos;

        }

        /**
         * One member row. age, winCount, ranking and scores are Strings, so sorting or comparing
         * them as numbers needs parsing first, with null and non-numeric text handled.
         */
        public static class MatchChildrenValueVosBean implements Serializable {
            private String photo;
            private String playName;
            /**
             * The only primitive field in the row, so it reads 0 when unset. This class attaches
             * no meaning to particular values; callers decide what each int means.
             */
            private int male;
            private String age;
            private String winCount;
            private String ranking;
            private String scores;


            /**
             * Declared apart from the other fields but read and written the same way.
             */
            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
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
