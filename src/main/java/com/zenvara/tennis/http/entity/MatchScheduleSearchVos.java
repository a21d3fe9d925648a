/*
 * Describes one schedule entry within a match: identifying strings, a numeric schedule type, state
 * and timing values held as text, and the list of MatchVsSearchVos pairings under it. It is
 * Serializable, and so is MatchVsSearchVos, so a whole entry and its pairings can go through Java
 * serialization as long as the stored list implementation is serializable too. Two extra fields,
 * times and flag, carry their own defaults. They are set only through their accessors or, for
 * flag, directly from within the package.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class MatchScheduleSearchVos implements Serializable {
    private String matchScheduleId;
    private String matchScheduleName;
    /**
     * matchScheduleType is the only int among the identifying fields, so it reads 0 when never
     * set, while the String fields read null.
     */
    private int matchScheduleType;
    private String matchId;
    private String matchType;
    private String matchState;
    private String matchCategory;
    /**
     * endTime and countdownTimes stay as strings. Any parsing into numbers is left to callers.
     */
    private String endTime;
    private String countdownTimes;
    private List<MatchVsSearchVos> matchVsSearchVos;

    /**
     * Starts at 0. Nothing here derives it from endTime or countdownTimes, so a caller must set
     * it.
     */
    private long times = 0;
    /**
     * Starts at -1 rather than 0, so an unset flag can be told apart from a stored 0. It has
     * package access, unlike the other fields.
     */
    int flag = -1;

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMatchScheduleId() {
        return matchScheduleId;
    }

    public void setMatchScheduleId(String matchScheduleId) {
        this.matchScheduleId = matchScheduleId;
    }

    public String getMatchScheduleName() {
        return matchScheduleName;
    }

    public void setMatchScheduleName(String matchScheduleName) {
        this.matchScheduleName = matchScheduleName;
    }

    public int getMatchScheduleType() {
        return matchScheduleType;
    }

    public void setMatchScheduleType(int matchScheduleType) {
        this.matchScheduleType = matchScheduleType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchState() {
        return matchState;
    }

    public void setMatchState(String matchState) {
        this.matchState = matchState;
    }

    public String getMatchCategory() {
        return matchCategory;
    }

    public void setMatchCategory(String matchCategory) {
        this.matchCategory = matchCategory;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCountdownTimes() {
        return countdownTimes;
    }

    public void setCountdownTimes(String countdownTimes) {
        this.countdownTimes = countdownTimes;
    }

    public List<MatchVsSearchVos> getMatchVsSearchVos() {
        return matchVsSearchVos;
    }

    public void setMatchVsSearchVos(List<MatchVsSearchVos> matchVsSearchVos) {
        this.matchVsSearchVos = matchVsSearchVos;
    }


}
