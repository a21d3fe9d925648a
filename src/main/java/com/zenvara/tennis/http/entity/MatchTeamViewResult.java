/*
 * Result subclass carrying one team view. The outer class holds a MatchteamviewvoBean, which has
 * the team's name and photo plus a list of MatchUserVosBean member entries. Both nested classes
 * are static and hold only fields with getters and setters, so the whole tree is built and read
 * through plain setter and getter calls.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MatchTeamViewResult extends Result {

    /**
     * Null until set, in which case there is no team, and no member list, to read.
     */
    private MatchteamviewvoBean matchteamviewvo;

    public MatchteamviewvoBean getMatchteamviewvo() {
        return matchteamviewvo;
    }

    public void setMatchteamviewvo(MatchteamviewvoBean matchteamviewvo) {
        this.matchteamviewvo = matchteamviewvo;
    }

    public static class MatchteamviewvoBean {

        private String name;
        private String photo;
        /**
         * Null until setMatchUserVos runs. The getter returns the stored list, so changes made
         * through it affect this bean.
         */
        private List<MatchUserVosBean> matchUserVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public List<MatchUserVosBean> getMatchUserVos() {
            return matchUserVos;
        }

        public void setMatchUserVos(List<MatchUserVosBean> matchUserVos) {
            this.matchUserVos = matchUserVos;
        }

        public static class MatchUserVosBean {

            private String id;
            private String nickname;
            private String palyName;
            private String photo;
            private String cityName;
            /**
             * male is an int here, while MatchuserinfoviewvoBean stores male as a string, so code
             * moving values between the two must convert them.
             */
            private int male;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPalyName() {
                return palyName;
            }

            public void setPalyName(String palyName) {
                this.palyName = palyName;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public int getMale() {
                return male;
            }

            public void setMale(int male) {
                this.male = male;
            }

        }
    }
}
