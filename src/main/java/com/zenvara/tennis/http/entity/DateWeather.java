/*
 * Holds one day's weather as three strings, date, week and type, with no parsing or checks.
 * AppointmentSearch carries a list of these beside its result rows.
 */
package com.zenvara.tennis.http.entity;

/**
 * 某日天气：date 为 yyyy-MM-dd，week 为"星期X"，type 为天气类型（决定图标）
 */
public class DateWeather {
    private String date;
    private String week;
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
