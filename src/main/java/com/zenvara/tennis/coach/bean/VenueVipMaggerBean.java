/*
 * Holds a paged list of membership applications: status, message, a total page count and a list of
 * entries. Each entry has id, time, real name, username and remark as text, plus two int codes,
 * state and cardType. The codes are read as sent, with no mapping to labels here.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class VenueVipMaggerBean implements Serializable {

    private String status;
    private int totalPage;
    /**
     * Null when the key is absent and empty for an empty array; Gson keeps the array order, so
     * entries appear in the order the server sent them.
     */
    private List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> memberVenuesMemberApplySearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> getMemberVenuesMemberApplySearchVos() {
        return memberVenuesMemberApplySearchVos;
    }

    public void setMemberVenuesMemberApplySearchVos(List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> memberVenuesMemberApplySearchVos) {
        this.memberVenuesMemberApplySearchVos = memberVenuesMemberApplySearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MemberVenuesMemberApplySearchVosBean implements Serializable {
        private String id;
        /**
         * Time is kept as the raw text from the reply, with no parsing or time zone step.
         */
        private String addTime;
        /**
         * Both int codes default to 0 when their key is missing, so 0 cannot be told apart from an
         * absent value; a numeric string such as "2" still parses to 2.
         */
        private int state;
        private int cardType;
        private String realname;
        private String username;
        private String remark;



        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
