package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class YuYueTimeInfaceTineBean implements Serializable {

    private int status;
    private String dateweather;
    private String msg;
    private String geteverytime;
    private String venuescoachvos;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateweather() {
        return dateweather;
    }

    public void setDateweather(String dateweather) {
        this.dateweather = dateweather;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGeteverytime() {
        return geteverytime;
    }

    public void setGeteverytime(String geteverytime) {
        this.geteverytime = geteverytime;
    }

    public String getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(String venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }
}
