/*
 * Holds the reply to a membership order submit: status, message and a nested order whose only
 * mapped value is its id.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class UserOpenVipCommitBean implements Serializable {

    private String status;
    /**
     * Null when the reply has no memberuserorder key, which callers must check before reading
     * getId(); any other keys inside the order are skipped by Gson.
     */
    private UserOpenVipCommitBean.MemberuserorderBean memberuserorder;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserOpenVipCommitBean.MemberuserorderBean getMemberuserorder() {
        return memberuserorder;
    }

    public void setMemberuserorder(UserOpenVipCommitBean.MemberuserorderBean memberuserorder) {
        this.memberuserorder = memberuserorder;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MemberuserorderBean implements Serializable {


        private String id;


        public String getId() {

            return id;

        }


        public void setId(String id) {

            this.id = id;

        }

    }
}
