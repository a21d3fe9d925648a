/*
 * Extends Result with only a list of DateWeather entries, which stays null until setDateweather is
 * called.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * 场馆近几日的日期与天气
 */
public class WeatherResultEntity extends Result {

    private List<DateWeather> dateweather;

    public List<DateWeather> getDateweather() {
        return dateweather;
    }

    public void setDateweather(List<DateWeather> dateweather) {
        this.dateweather = dateweather;
    }
}
