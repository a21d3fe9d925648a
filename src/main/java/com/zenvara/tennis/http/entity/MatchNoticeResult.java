/*
 * Extends Result with a single MatchNoticeVo, held in matchvo and exposed by plain accessors.
 */
package com.zenvara.tennis.http.entity;

public class MatchNoticeResult extends Result {

    private MatchNoticeVo matchvo;

    public MatchNoticeVo getMatchvo() {
        return matchvo;
    }

    public void setMatchvo(MatchNoticeVo matchvo) {
        this.matchvo = matchvo;
    }

}
