/*
 * Extends Result with a single MatchUserVo, which plain accessors read and write.
 */
package com.zenvara.tennis.http.entity;

public class MatchAddUserResult extends Result {

    private MatchUserVo matchuservo;

    public MatchUserVo getMatchuservo() {
        return matchuservo;
    }

    public void setMatchuservo(MatchUserVo matchuservo) {
        this.matchuservo = matchuservo;
    }

    @Override
    public String toString() {
        // Prints only matchuservo. Result's own fields are left out.
        return "MatchAddUserResult{" +
                "matchuservo=" + matchuservo +
                '}';
    }
}
