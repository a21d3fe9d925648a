/*
 * One security question as an id and a display title; SettingsSetSecurityResult holds a list of
 * these.
 */
package com.zenvara.tennis.http.entity;

public class SettingsSafetyQuestion {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
