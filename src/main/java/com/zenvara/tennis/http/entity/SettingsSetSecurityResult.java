/*
 * Result carrying the list of SettingsSafetyQuestion entries; the list is null, not empty, when
 * never set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class SettingsSetSecurityResult extends Result {

    private List<SettingsSafetyQuestion> safetyQuestions;

    public List<SettingsSafetyQuestion> getSafetyQuestions() {
        return safetyQuestions;
    }

    public void setSafetyQuestions(List<SettingsSafetyQuestion> safetyQuestions) {
        this.safetyQuestions = safetyQuestions;
    }

}
