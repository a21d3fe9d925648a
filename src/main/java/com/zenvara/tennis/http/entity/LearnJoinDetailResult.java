/*
 * Result subclass whose only payload is one Splicingclassvo, stored by reference and null until
 * its setter runs.
 */
package com.zenvara.tennis.http.entity;

public class LearnJoinDetailResult extends Result {

    private Splicingclassvo splicingclassvo;

    public Splicingclassvo getSplicingclassvo() {
        return splicingclassvo;
    }

    public void setSplicingclassvo(Splicingclassvo splicingclassvo) {
        this.splicingclassvo = splicingclassvo;
    }

}
