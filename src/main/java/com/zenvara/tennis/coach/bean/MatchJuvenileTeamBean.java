package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchJuvenileTeamBean implements Serializable {

    private String status;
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


        private List<com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean> matchChildrenValueVos;


        public List<com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean> getMatchChildrenValueVos() {

            return matchChildrenValueVos;

        }


        public void setMatchChildrenValueVos(List<com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean> matchChildrenValueVos) {

            this.matchChildrenValueVos = matchChildrenValueVos;

        }

        public static class MatchChildrenValueVosBean implements Serializable {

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
