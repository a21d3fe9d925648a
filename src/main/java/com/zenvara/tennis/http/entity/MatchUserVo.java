/*
 * Serializable match user entry with names, a photo, city, username, an age, a male code and a
 * team member count, each a plain field with a getter and setter.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchUserVo implements Serializable {

    private String id;
    private String nickname;
    private String playName;
    private String photo;
    private String cityName;
    /**
     * age and male are ints that read 0 until set, so an age of 0 cannot be told apart from an
     * absent one. age is stored directly, not derived from a birthday.
     */
    private int age;
    private int male;
    /**
     * teamPersonNum is a string, as in MatchNoticeVo, so any numeric use requires parsing.
     */
    private String teamPersonNum;
    private String username;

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

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public String getTeamPersonNum() {
        return teamPersonNum;
    }

    public void setTeamPersonNum(String teamPersonNum) {
        this.teamPersonNum = teamPersonNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
