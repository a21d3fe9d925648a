/*
 * Holds a head-to-head score reply: status and msg text plus one score view naming sides A and B
 * with photo, name and score, and a list of score entries. The score view and its entry type are
 * nested and implement Serializable, as does the outer class. Accessors only store and return
 * fields.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchVsViewScoresBean implements Serializable {

    private MatchVsViewScoresBean.MatchvsviewscorevoBean matchvsviewscorevo;
    private String status;
    private String msg;

    public MatchVsViewScoresBean.MatchvsviewscorevoBean getMatchvsviewscorevo() {
        return matchvsviewscorevo;
    }

    public void setMatchvsviewscorevo(MatchVsViewScoresBean.MatchvsviewscorevoBean matchvsviewscorevo) {
        this.matchvsviewscorevo = matchvsviewscorevo;
    }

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

    public static class MatchvsviewscorevoBean implements Serializable {

        /**
         * The getters are spelled getAPhoto, getBName and so on, so the JavaBeans property name
         * derived from them keeps the capital, such as APhoto, while the field itself is aPhoto.
         * Tools that match by field name and tools that match by property name therefore see
         * different keys.
         */
        private String aPhoto;
        private String aName;
        private String aScore;
        private String bPhoto;
        private String bName;
        private String bScore;
        /**
         * Written with the fully qualified java.util.List. The setter keeps the given list
         * reference, so the bean does not own a private copy.
         */
        private java.util.List<MatchVsScoreSearchVosBean> matchVsScoreSearchVos;

        public String getAPhoto() {
            return aPhoto;
        }

        public void setAPhoto(String aPhoto) {
            this.aPhoto = aPhoto;
        }

        public String getAName() {
            return aName;
        }

        public void setAName(String aName) {
            this.aName = aName;
        }

        public String getAScore() {
            return aScore;
        }

        public void setAScore(String aScore) {
            this.aScore = aScore;
        }

        public String getBPhoto() {
            return bPhoto;
        }

        public void setBPhoto(String bPhoto) {
            this.bPhoto = bPhoto;
        }

        public String getBName() {
            return bName;
        }

        public void setBName(String bName) {
            this.bName = bName;
        }

        public String getBScore() {
            return bScore;
        }

        public void setBScore(String bScore) {
            this.bScore = bScore;
        }

        public java.util.List<MatchVsScoreSearchVosBean> getMatchVsScoreSearchVos() {
            return matchVsScoreSearchVos;
        }

        public void setMatchVsScoreSearchVos(java.util.List<MatchVsScoreSearchVosBean> matchVsScoreSearchVos) {
            this.matchVsScoreSearchVos = matchVsScoreSearchVos;
        }

        /**
         * Each entry holds its own aScore and bScore text, separate from the aScore and bScore on
         * the enclosing score view.
         */
        public static class MatchVsScoreSearchVosBean implements Serializable {

            private String aScore;
            private String bScore;

            public String getAScore() {
                return aScore;
            }

            public void setAScore(String aScore) {
                this.aScore = aScore;
            }

            public String getBScore() {
                return bScore;
            }

            public void setBScore(String bScore) {
                this.bScore = bScore;
            }
        }

    }
}
