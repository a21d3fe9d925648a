package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchTeamBean implements Serializable {

    private String status;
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

        public static class MatchValueCommonVosBean implements Serializable {

            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }

    }
}
