/*
 * Extends Result with a list of MatchCardInfo entries in matchSearchVos, null until the setter
 * stores a list reference.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MatchEqualScoreResult extends Result {

    private List<MatchCardInfo> matchSearchVos;


    public List<MatchCardInfo> getMatchSearchVos() {
        return matchSearchVos;
    }

    public void setMatchSearchVos(List<MatchCardInfo> matchSearchVos) {
        this.matchSearchVos = matchSearchVos;
    }
}
