/*
 * Carries the nickname, the photo string and an int courseTip for one user, with no logic beyond
 * accessors.
 */
package com.zenvara.tennis.http.entity;

public class TeachingTaskDetailUserVo {

    private String nickname;
    private String photo;
    /**
     * Defaults to 0 when never set, which reads the same as an explicit 0.
     */
    private int courseTip;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getCourseTip() {
        return courseTip;
    }

    public void setCourseTip(int courseTip) {
        this.courseTip = courseTip;
    }

}
