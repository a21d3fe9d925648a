/*
 * Extends Result with one Userdatavo that is null until setUserdatavo runs, so check it before
 * use.
 */
package com.zenvara.tennis.http.entity;

public class UserInfoResult extends Result {

    private Userdatavo userdatavo;

    public Userdatavo getUserdatavo() {
        return userdatavo;
    }

    public void setUserdatavo(Userdatavo userdatavo) {
        this.userdatavo = userdatavo;
    }

}
