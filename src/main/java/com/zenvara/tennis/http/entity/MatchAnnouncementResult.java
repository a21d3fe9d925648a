/*
 * Extends Result with one MatchAnnouncement held in matchnoticevo. Java serialization of this
 * object also serializes that held value.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchAnnouncementResult extends Result implements Serializable {

    private MatchAnnouncement matchnoticevo;

    public MatchAnnouncement getMatchnoticevo() {
        return matchnoticevo;
    }

    public void setMatchnoticevo(MatchAnnouncement matchnoticevo) {
        this.matchnoticevo = matchnoticevo;
    }


}
