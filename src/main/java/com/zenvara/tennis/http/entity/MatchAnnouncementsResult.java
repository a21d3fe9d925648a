/*
 * Extends Result with a list of MatchAnnouncement objects stored under matchNoticeSearchVos. The
 * getter returns the stored list itself, or null before it is set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MatchAnnouncementsResult extends Result {

    private List<MatchAnnouncement> matchNoticeSearchVos;

    public List<MatchAnnouncement> getMatchNoticeSearchVos() {
        return matchNoticeSearchVos;
    }

    public void setMatchNoticeSearchVos(List<MatchAnnouncement> matchNoticeSearchVos) {
        this.matchNoticeSearchVos = matchNoticeSearchVos;
    }


}
