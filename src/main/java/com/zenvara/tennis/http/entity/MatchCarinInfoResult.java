/*
 * Extends Result with one MatchCardInfo held in matchtopvo.
 */
package com.zenvara.tennis.http.entity;

public class MatchCarinInfoResult extends Result {

    private MatchCardInfo matchtopvo;

    public MatchCardInfo getMatchtopvo() {
        return matchtopvo;
    }

    public void setMatchtopvo(MatchCardInfo matchtopvo) {
        this.matchtopvo = matchtopvo;
    }

    @Override
    public String toString() {
        // Prints only matchtopvo, shown as "null" when unset. Result's fields are left out.
        return "MatchCarinInfoResult{" +
                "matchtopvo=" + matchtopvo +
                '}';
    }
}
