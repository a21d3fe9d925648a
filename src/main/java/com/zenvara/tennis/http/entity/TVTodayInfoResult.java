/*
 * Extends Result by adding a single TVTodayVenues field, which is null until its setter runs.
 */
package com.zenvara.tennis.http.entity;

public class TVTodayInfoResult extends Result {
    private TVTodayVenues todayvenuesvo;

    public TVTodayVenues getTodayvenuesvo() {
        return todayvenuesvo;
    }

    public void setTodayvenuesvo(TVTodayVenues todayvenuesvo) {
        this.todayvenuesvo = todayvenuesvo;
    }
}
