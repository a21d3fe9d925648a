/*
 * Result subclass holding two independent lists: one of time strings and one of CoachVos entries.
 * Nothing links their sizes or order, and both stay null until set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class LearnPeriodResult extends Result {

    private List<String> geteverytime;
    private List<CoachVos> venuescoachvos;

    public List<String> getGeteverytime() {
        return geteverytime;
    }

    public void setGeteverytime(List<String> geteverytime) {
        this.geteverytime = geteverytime;
    }

    public List<CoachVos> getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(List<CoachVos> venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }

}
