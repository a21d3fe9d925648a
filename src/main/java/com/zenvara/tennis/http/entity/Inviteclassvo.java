/*
 * Holds one invite-class record as plain fields, each with a getter and setter, and has no logic
 * of its own. The numeric codes playType, state, isInitiated and male are raw ints, and addTime is
 * a string, so their meaning and format are fixed wherever the values are produced or read. Two
 * nested lists of UserVo and SplicingSearchVos entries sit beside the coach details and are stored
 * exactly as given.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class Inviteclassvo {

    private String id;
    private String sn;
    private String venuesName;
    private String productName;
    /**
     * playType, num, state, isInitiated and male are plain ints that read 0 until set, so a 0
     * cannot be told apart from a value that was never supplied.
     */
    private int playType;
    private int num;
    private int state;
    private String addTime;
    private int isInitiated;
    private String coachId;
    private String coachName;
    private String coachPhone;
    private String coachPhoto;
    private int male;
    /**
     * Neither list is created here, so both stay null until a setter runs. The getters return the
     * stored list itself, so callers should check for null, and edits made through a returned list
     * change this object.
     */
    private List<UserVo> userVos;
    private List<SplicingSearchVos> splicingSearchVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getIsInitiated() {
        return isInitiated;
    }

    public void setIsInitiated(int isInitiated) {
        this.isInitiated = isInitiated;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPhone() {
        return coachPhone;
    }

    public void setCoachPhone(String coachPhone) {
        this.coachPhone = coachPhone;
    }

    public String getCoachPhoto() {
        return coachPhoto;
    }

    public void setCoachPhoto(String coachPhoto) {
        this.coachPhoto = coachPhoto;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public List<UserVo> getUserVos() {
        return userVos;
    }

    public void setUserVos(List<UserVo> userVos) {
        this.userVos = userVos;
    }

    public List<SplicingSearchVos> getSplicingSearchVos() {
        return splicingSearchVos;
    }

    public void setSplicingSearchVos(List<SplicingSearchVos> splicingSearchVos) {
        this.splicingSearchVos = splicingSearchVos;
    }

}
