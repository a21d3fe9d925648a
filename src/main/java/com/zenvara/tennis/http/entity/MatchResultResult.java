/*
 * Extends Result with a list of MatchTeamResultVos. The setter keeps the caller's list itself, so
 * later edits to it show through.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MatchResultResult extends Result {

    private List<MatchTeamResultVos> matchteamresultvos;

    public List<MatchTeamResultVos> getMatchteamresultvos() {
        return matchteamresultvos;
    }

    public void setMatchteamresultvos(List<MatchTeamResultVos> matchteamresultvos) {
        this.matchteamresultvos = matchteamresultvos;
    }

}
