/*
 * Extends Result with a single Userinfovo field, which stays null until it is set.
 */
package com.zenvara.tennis.http.entity;

public class UserBaseInfoResult extends Result {

    private Userinfovo userinfovo;

    public Userinfovo getUserinfovo() {
        return userinfovo;
    }

    public void setUserinfovo(Userinfovo userinfovo) {
        this.userinfovo = userinfovo;
    }

}
