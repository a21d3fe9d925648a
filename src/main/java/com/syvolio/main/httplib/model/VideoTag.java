/*
 * Extends BaseManBean with two strings, studyCategoryId and name, each behind a plain getter and
 * setter with no checks.
 */
package com.syvolio.main.httplib.model;

public class VideoTag extends BaseManBean {

    private String studyCategoryId;
    private String name;

    public String getStudyCategoryId() {
        return studyCategoryId;
    }

    public void setStudyCategoryId(String studyCategoryId) {
        this.studyCategoryId = studyCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
