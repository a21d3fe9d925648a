/*
 * Holds a coach summary with an id, nickname, image, mobile and an int sex code. It is
 * Serializable. The String fields start null and male starts at 0.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class CoachVos implements Serializable {

    private String id;
    private String nickname;
    private String img;
    private String mobile;
    /**
     * The sex value is an int code, so an unset field cannot be told apart from a stored 0.
     */
    private int male;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

}
