/*
 * Holds one user entry with photo, nickname and id as text and a state value.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class UserVosBean implements Serializable {

    private String photo;
    /**
     * Boxed Integer, unlike the int state fields in the other beans, so a missing key leaves null,
     * and unboxing that into an int throws a NullPointerException.
     */
    private Integer state;
    private String nickname;
    private String id;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
