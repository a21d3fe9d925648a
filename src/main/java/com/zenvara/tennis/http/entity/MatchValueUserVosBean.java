/*
 * Holds one user row for display: a num string, a photo, a name, a user id, a male field, a
 * childrenInfoId and a numeric score. Every value comes in through the single constructor. The
 * string fields also have setters, while score is a public field with no accessors. Unlike most
 * classes beside it, it is not Serializable.
 */
package com.zenvara.tennis.http.entity;

public class MatchValueUserVosBean  {

    private String childrenInfoId="";

    private String num;

    private String matchUserInfoPhoto;

    private String matchUserInfoName;
    private String userId;
    private String matchUserInfoMale;

    /**
     * Public and read or written directly, since no getter or setter exists for it.
     */
    public  double score;//积分
    /**
     * Arguments arrive in a different order from the fields: childrenInfoId comes sixth, after
     * matchUserInfoMale, and score comes last. Swapping two adjacent String arguments still
     * compiles, so the call site must follow this order.
     */
    public MatchValueUserVosBean(String num, String matchUserInfoPhoto, String matchUserInfoName, String userId, String matchUserInfoMale, String childrenInfoId, double score) {
        this.num = num;
        this.matchUserInfoPhoto = matchUserInfoPhoto;
        this.matchUserInfoName = matchUserInfoName;
        this.userId=userId;
        this.matchUserInfoMale=matchUserInfoMale;
        this.childrenInfoId=childrenInfoId;
        this.score = score;
    }

    public String getMatchUserInfoMale() {
        return matchUserInfoMale;
    }

    public void setMatchUserInfoMale(String matchUserInfoMale) {
        this.matchUserInfoMale = matchUserInfoMale;
    }

    public String getChildrenInfoId() {
        return childrenInfoId;
    }

    public void setChildrenInfoId(String childrenInfoId) {
        this.childrenInfoId = childrenInfoId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMatchUserInfoPhoto() {
        return matchUserInfoPhoto;
    }

    public void setMatchUserInfoPhoto(String matchUserInfoPhoto) {
        this.matchUserInfoPhoto = matchUserInfoPhoto;
    }

    public String getMatchUserInfoName() {
        return matchUserInfoName;
    }

    public void setMatchUserInfoName(String matchUserInfoName) {
        this.matchUserInfoName = matchUserInfoName;
    }

}
