/*
 * Carries a login or register reply as four fields: status and msg text plus the accessToken and
 * user objects, each read and written directly through its getter and setter. Unlike the other
 * beans here, it does not implement Serializable.
 */
package com.zenvara.tennis.coach.bean;

/**
 * 登录/注册应答：status "1" 为成功，带 accessToken 与 user
 */
public class LoginBean {

    private String status;
    private String msg;
    private AccessTokenBean accessToken;
    private UserBean user;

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

    public AccessTokenBean getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessTokenBean accessToken) {
        this.accessToken = accessToken;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
