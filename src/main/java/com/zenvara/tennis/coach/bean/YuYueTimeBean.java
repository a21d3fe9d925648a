package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class YuYueTimeBean implements Serializable {

    private boolean chuck;
    private String time;

    public boolean isChuck() {
        return chuck;
    }

    public void setChuck(boolean chuck) {
        this.chuck = chuck;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
