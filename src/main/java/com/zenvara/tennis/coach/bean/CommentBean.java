package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CommentBean implements Serializable {

    private String isChuck;

    public String getIsChuck() {
        return isChuck;
    }

    public void setIsChuck(String isChuck) {
        this.isChuck = isChuck;
    }
}
