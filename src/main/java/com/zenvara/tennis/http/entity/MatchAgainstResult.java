/*
 * Extends Result with a list of MatchScheduleSearchVos.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MatchAgainstResult extends Result {

    /**
     * Null until setMatchScheduleSearchVos runs. The accessors hand back the same list reference,
     * not a copy.
     */
    private List<MatchScheduleSearchVos> matchScheduleSearchVos;

    public List<MatchScheduleSearchVos> getMatchScheduleSearchVos() {
        return matchScheduleSearchVos;
    }

    public void setMatchScheduleSearchVos(List<MatchScheduleSearchVos> matchScheduleSearchVos) {
        this.matchScheduleSearchVos = matchScheduleSearchVos;
    }
}
