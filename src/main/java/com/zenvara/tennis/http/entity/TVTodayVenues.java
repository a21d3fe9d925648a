/*
 * Groups a venue id and a date string with a list of TVTodayCoach entries. The date stays text and
 * is never parsed. The list is stored and returned by reference, not copied.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TVTodayVenues {
    private String venuesId;
    private String dateTime;
    private List<TVTodayCoach> venuesCoachSearchVos;

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<TVTodayCoach> getVenuesCoachSearchVos() {
        return venuesCoachSearchVos;
    }

    public void setVenuesCoachSearchVos(List<TVTodayCoach> venuesCoachSearchVos) {
        this.venuesCoachSearchVos = venuesCoachSearchVos;
    }
}
