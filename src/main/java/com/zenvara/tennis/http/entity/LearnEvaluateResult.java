/*
 * Result subclass whose only payload is one LearnAppraisevo, which is null until setAppraisevo
 * stores it.
 */
package com.zenvara.tennis.http.entity;

public class LearnEvaluateResult extends Result {

    private LearnAppraisevo appraisevo;

    public LearnAppraisevo getAppraisevo() {
        return appraisevo;
    }

    public void setAppraisevo(LearnAppraisevo appraisevo) {
        this.appraisevo = appraisevo;
    }

}
