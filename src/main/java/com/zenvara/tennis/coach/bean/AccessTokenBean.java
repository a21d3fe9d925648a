/*
 * Holds a single token string with a getter and setter; being Serializable lets the whole object
 * be written out and read back as it was stored.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * 登录应答的 accessToken，以 "accessTokenBean" 存于 ObjectUtils
 */
public class AccessTokenBean implements Serializable {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
