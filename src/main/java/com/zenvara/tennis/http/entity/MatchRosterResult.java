/*
 * Extends Result with one Matchteamsearchvo, held in a field of the same lowercase name, with
 * plain accessors.
 */
package com.zenvara.tennis.http.entity;

public class MatchRosterResult extends Result {

    private Matchteamsearchvo matchteamsearchvo;

    public Matchteamsearchvo getMatchteamsearchvo() {
        return matchteamsearchvo;
    }

    public void setMatchteamsearchvo(Matchteamsearchvo matchteamsearchvo) {
        this.matchteamsearchvo = matchteamsearchvo;
    }


}
