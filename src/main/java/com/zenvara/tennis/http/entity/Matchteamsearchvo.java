/*
 * Holds a team search result: two counters, nowNum and maxNum, a personType code and the list of
 * MatchTeamVos entries. Unlike the Result-based responses, it has no status or message fields and
 * no Serializable marker.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class Matchteamsearchvo {

    private int nowNum;
    private int maxNum;
    private int personType;
    private List<MatchTeamVos> matchTeamVos;

    public int getNowNum() {
        return nowNum;
    }

    public void setNowNum(int nowNum) {
        this.nowNum = nowNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public List<MatchTeamVos> getMatchTeamVos() {
        return matchTeamVos;
    }

    public void setMatchTeamVos(List<MatchTeamVos> matchTeamVos) {
        this.matchTeamVos = matchTeamVos;
    }

}
