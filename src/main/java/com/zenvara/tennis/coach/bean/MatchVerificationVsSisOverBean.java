/*
 * Flat reply holding a schedule name, end time, countdown text, status and msg, plus the int
 * isover. Every accessor just stores or returns its field.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchVerificationVsSisOverBean implements Serializable {

    private String matchScheduleName;
    private String endTime;
    /**
     * Kept as text, as in InviteclassvoBean; nothing here turns it into a timer.
     */
    private String countdownTimes;
    private String status;
    /**
     * The only int field, so it reads 0 when unset while the String fields read null. This class
     * attaches no meaning to particular values; callers decide.
     */
    private int isover;
    private String msg;

    public String getMatchScheduleName() {
        return matchScheduleName;
    }

    public void setMatchScheduleName(String matchScheduleName) {
        this.matchScheduleName = matchScheduleName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCountdownTimes() {
        return countdownTimes;
    }

    public void setCountdownTimes(String countdownTimes) {
        this.countdownTimes = countdownTimes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
