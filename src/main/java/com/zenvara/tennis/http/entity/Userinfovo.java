/*
 * Mutable profile record: several name fields, photo, address, intro, five int attributes, a
 * birthday string, a level and a CitySimpleVo. Each field is exposed through a getter and setter
 * with no validation. The last three fields sit next to their accessors rather than with the
 * others, which has no effect on behaviour.
 */
package com.zenvara.tennis.http.entity;

import com.syvolio.man.bean.CitySimpleVo;

public class Userinfovo {

    private String nickname;
    /**
     * nickname, realname and englishName are independent; nothing derives one from another.
     */
    private String realname;
    private String englishName;
    private String photo;
    private String address;
    private String intro;
    /**
     * male, hand, backhand, racket and isCoach are plain ints. Each is 0 until set, and this class
     * assigns no meaning to their values.
     */
    private int male;
    private int hand;
    private int backhand;
    private int racket;
    private int isCoach;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getBackhand() {
        return backhand;
    }

    public void setBackhand(int backhand) {
        this.backhand = backhand;
    }

    public int getRacket() {
        return racket;
    }

    public void setRacket(int racket) {
        this.racket = racket;
    }

    public int getIsCoach() {
        return isCoach;
    }

    public void setIsCoach(int isCoach) {
        this.isCoach = isCoach;
    }

    /**
     * Kept as a string, so any age or date calculation must parse it first.
     */
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * A primitive int, so a missing level reads as 0.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * City object from a separate bean package. It is null until set, and the getter returns the
     * same instance, not a copy.
     */
    private CitySimpleVo citySimpleVo;

    public CitySimpleVo getCitySimpleVo() {
        return citySimpleVo;
    }

    public void setCitySimpleVo(CitySimpleVo citySimpleVo) {
        this.citySimpleVo = citySimpleVo;
    }

}
