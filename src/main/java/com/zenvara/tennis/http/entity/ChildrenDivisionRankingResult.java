/*
 * Extends Result with a list of MatchValueUserVosBean rows. It has the same shape as
 * DivisionRankingResult but is a distinct type, so the two are not interchangeable.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class ChildrenDivisionRankingResult extends Result {

    private List<MatchValueUserVosBean> matchvalueuservos;

    public List<MatchValueUserVosBean> getMatchvalueuservos() {
        return matchvalueuservos;
    }

    public void setMatchvalueuservos(List<MatchValueUserVosBean> matchvalueuservos) {
        this.matchvalueuservos = matchvalueuservos;
    }

}
