/*
 * Serializable holder for a user's id, nickname, photo and int state. SplicingSearchVos uses it as
 * the element type of its participant list.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class UserVo implements Serializable {

    private String id;
    private String nickname;
    private String photo;
    /**
     * Reads 0 until set, so an absent state looks the same as a state of 0.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
