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
