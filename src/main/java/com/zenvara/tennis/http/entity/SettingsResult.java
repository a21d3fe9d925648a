/*
 * Result plus one Settingvo payload, which stays null when never set.
 */
package com.zenvara.tennis.http.entity;

public class SettingsResult extends Result {

    private Settingvo settingvo;

    public Settingvo getSettingvo() {
        return settingvo;
    }

    public void setSettingvo(Settingvo settingvo) {
        this.settingvo = settingvo;
    }

}
