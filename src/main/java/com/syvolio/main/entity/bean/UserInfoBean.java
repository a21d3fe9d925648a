/*
 * One bean holds two shapes of user data: the profile fields, and the member-rights fields that
 * come with income records and a share id. A field that a given response lacks keeps its Java
 * default, null for objects and 0 for numbers. So a 0 in memberStatus or state can mean either
 * "not a member" or "not sent". Every member is a plain getter or setter with no checks.
 */
package com.syvolio.main.entity.bean;

import java.util.List;

/**
 * 用户资料：male 1 男、2 女；memberStatus 1 为会员（memberEndTime 到期），vStatus 1 为认证；
 * 会员权益页另带 state（2 为会员）、endTime、收益 amount、收益记录 platformMemberIncomeListVos
 * 与分享用的 shareUserId
 */
public class UserInfoBean {
    private String id;
    private String nickname;
    private String realname;
    private String photo;
    private String email;
    private String mobile;
    private int male;
    private int memberStatus;
    /**
     * The accessors are getvStatus and setvStatus, with a lower-case v after get and set. Renaming
     * them changes the bean property name derived from them.
     */
    private int vStatus;
    /**
     * Both end times are strings as delivered; nothing here compares them with the current time.
     */
    private String memberEndTime;
    private int state;
    private String endTime;
    /**
     * A double, while each VIPVosBean record keeps its amount as a string, so the total and the
     * records use different number types.
     */
    private double amount;
    private List<VIPVosBean> platformMemberIncomeListVos;
    private String shareUserId;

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

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getvStatus() {
        return vStatus;
    }

    public void setvStatus(int vStatus) {
        this.vStatus = vStatus;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<VIPVosBean> getPlatformMemberIncomeListVos() {
        return platformMemberIncomeListVos;
    }

    public void setPlatformMemberIncomeListVos(List<VIPVosBean> platformMemberIncomeListVos) {
        this.platformMemberIncomeListVos = platformMemberIncomeListVos;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
