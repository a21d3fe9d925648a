/*
 * Holds a token reply as parsed: a status text, a token string, a message and a nested userinfovo
 * object, with no checks on any value.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class TokenBean implements Serializable {

    private String status;
    private String token;
    private String msg;
    private TokenBean.UserinfovoBean userinfovo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TokenBean.UserinfovoBean getUserinfovo() {
        return userinfovo;
    }

    public void setUserinfovo(TokenBean.UserinfovoBean userinfovo) {
        this.userinfovo = userinfovo;
    }

    /**
     * Has no fields, so Gson skips every key inside userinfovo; the getter gives an empty instance
     * when that key is present and null when it is absent.
     */
    public static class UserinfovoBean implements Serializable {

    }
}
