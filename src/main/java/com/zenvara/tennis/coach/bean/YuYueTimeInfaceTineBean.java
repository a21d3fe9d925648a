/*
 * Holds a booking time reply: status, message and weather as text, a list of time strings, and
 * venuescoachvos as text.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class YuYueTimeInfaceTineBean implements Serializable {

    private String status;
    private String dateweather;
    private String msg;
    /**
     * A list here but a String in YuYueCoachBean, so each bean fits only one reply shape; null
     * when the key is absent.
     */
    private List<String> geteverytime;
    /**
     * Text here, so an array under this key makes Gson's parse fail.
     */
    private String venuescoachvos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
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

    public List<String> getGeteverytime() {
        return geteverytime;
    }

    public void setGeteverytime(List<String> geteverytime) {
        this.geteverytime = geteverytime;
    }

    public String getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(String venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }
}
