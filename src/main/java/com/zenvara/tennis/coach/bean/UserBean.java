/*
 * Carries a user's profile as five text fields and four int fields, and toString joins all nine
 * into one line.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * 登录用户（登录应答的 user），以 "userBean" 存于 ObjectUtils
 */
public class UserBean implements Serializable {

    private String id;
    private String username;
    private String nickname;
    private String photo;
    private String mobile;
    /**
     * Kept as int, so a missing key parses to 0 and cannot be told apart from a sent 0; the same
     * holds for flowerNum, level and ballId.
     */
    private int male;
    private int flowerNum;
    private int level;
    private int ballId;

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

    public int getFlowerNum() {
        return flowerNum;
    }

    public void setFlowerNum(int flowerNum) {
        this.flowerNum = flowerNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getBallId() {
        return ballId;
    }

    public void setBallId(int ballId) {
        this.ballId = ballId;
    }

    @Override
    public String toString() {
        // Plain concatenation turns a null field into the text null inside its quotes, so id null
        // and nickname x give id='null', nickname='x'. Username is printed after flowerNum rather
        // than in field order, and mobile is printed in full.
        return "UserBean{id='" + id + "', nickname='" + nickname + "', photo='" + photo
                + "', mobile='" + mobile + "', male=" + male + ", flowerNum=" + flowerNum
                + ", username='" + username + "', level=" + level + ", ballId=" + ballId + "}";
    }
}
