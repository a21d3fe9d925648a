/*
 * Holds two strings, mobile and question, each set and read through one getter and one setter,
 * with no checks on format.
 */
package com.zenvara.tennis.http.entity;

public class Usersafetyvo {

    private String mobile;
    private String question;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

}
