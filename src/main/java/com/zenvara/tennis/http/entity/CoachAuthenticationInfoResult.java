/*
 * Response wrapper that adds one CoachAuthenticationInfo record, kept in the field identify, to
 * the inherited Result fields.
 */
package com.zenvara.tennis.http.entity;

public class CoachAuthenticationInfoResult extends Result {


    private CoachAuthenticationInfo identify;

    public CoachAuthenticationInfo getIdentify() {
        return identify;
    }

    public void setIdentify(CoachAuthenticationInfo identify) {
        this.identify = identify;
    }


}
