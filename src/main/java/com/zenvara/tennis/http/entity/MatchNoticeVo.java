/*
 * Serializable match notice holding descriptive text, location, schedule strings, a contact
 * number, a price and several int codes, each with a getter and setter and no logic. Three fields,
 * mobile, rounds and canSaveMatchPhoto, are also public, so they can be read or written directly
 * or through their accessors. Both paths reach the same storage.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchNoticeVo implements Serializable {

    private String id;
    private String title;
    private String name;
    private String content;
    private String img;
    private String url;
    private String address;
    private String cityName;
    private String dateTime;
    private String signupEndTime;
    /**
     * Public yet also exposed through getMobile and setMobile. Because the setter only stores the
     * value, a direct assignment has the same effect.
     */
    public String mobile;
    /**
     * price is kept as a string rather than a number, so arithmetic needs parsing first, and text
     * that is not numeric will make the parse fail.
     */
    private String price;
    private int state;
    private int projectType;
    private int personType;
    /**
     * teamPersonNum is also a string, unlike the int codes around it, so comparing counts needs
     * parsing. As text, for example, "10" sorts before "9".
     */
    private String teamPersonNum;
    public int rounds;
    /**
     * canSaveMatchPhoto is an int, not a boolean, so whatever reads it decides which values count
     * as allowed. It reads 0 until set.
     */
    public int canSaveMatchPhoto;
    /**
     * issueState, like state, projectType and personType, is a raw int code that defaults to 0.
     */
    private int issueState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getSignupEndTime() {
        return signupEndTime;
    }

    public void setSignupEndTime(String signupEndTime) {
        this.signupEndTime = signupEndTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getTeamPersonNum() {
        return teamPersonNum;
    }

    public void setTeamPersonNum(String teamPersonNum) {
        this.teamPersonNum = teamPersonNum;
    }

    public int getRounds() {
        return rounds;
    }

    public void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public int getCanSaveMatchPhoto() {
        return canSaveMatchPhoto;
    }

    public void setCanSaveMatchPhoto(int canSaveMatchPhoto) {
        this.canSaveMatchPhoto = canSaveMatchPhoto;
    }

    public int getIssueState() {
        return issueState;
    }

    public void setIssueState(int issueState) {
        this.issueState = issueState;
    }

}
