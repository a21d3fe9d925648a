/*
 * Holds a mobile string and four int fields, with one getter and setter each and no other
 * behaviour.
 */
package com.zenvara.tennis.http.entity;

public class Settingvo {

    private String mobile;
    /**
     * isSafety and hasBindWeChat are ints, not booleans, so an unset value reads 0.
     */
    private int isSafety;
    private int hasBindWeChat;
    /**
     * leftReleaseTime and systemReleaseTime are plain ints with no unit given here. Nothing in
     * this class keeps one below the other or keeps either non-negative.
     */
    private int leftReleaseTime;
    private int systemReleaseTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsSafety() {
        return isSafety;
    }

    public void setIsSafety(int isSafety) {
        this.isSafety = isSafety;
    }

    public int getHasBindWeChat() {
        return hasBindWeChat;
    }

    public void setHasBindWeChat(int hasBindWeChat) {
        this.hasBindWeChat = hasBindWeChat;
    }

    public int getLeftReleaseTime() {
        return leftReleaseTime;
    }

    public void setLeftReleaseTime(int leftReleaseTime) {
        this.leftReleaseTime = leftReleaseTime;
    }

    public int getSystemReleaseTime() {
        return systemReleaseTime;
    }

    public void setSystemReleaseTime(int systemReleaseTime) {
        this.systemReleaseTime = systemReleaseTime;
    }
}
