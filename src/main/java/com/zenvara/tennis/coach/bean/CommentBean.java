package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CommentBean implements Serializable {

    private String count;
    private String content;
    private boolean isChuck;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChuck() {
        return isChuck;
    }

    public void setChuck(boolean isChuck) {
        this.isChuck = isChuck;
    }
}
