/*
 * Extends Result with one Usersafetyvo held in usersafetyvo.
 */
package com.zenvara.tennis.http.entity;

public class SettingsSecurityVerifyResult extends Result {

    private Usersafetyvo usersafetyvo;

    public Usersafetyvo getUsersafetyvo() {
        return usersafetyvo;
    }

    public void setUsersafetyvo(Usersafetyvo usersafetyvo) {
        this.usersafetyvo = usersafetyvo;
    }



    @Override
    public String toString() {
        // Prints only usersafetyvo, through its own toString or as "null" when unset. Result's
        // fields are left out.
        return "SettingsSecurityVerifyResult{" +
                "usersafetyvo=" + usersafetyvo +
                '}';
    }
}
