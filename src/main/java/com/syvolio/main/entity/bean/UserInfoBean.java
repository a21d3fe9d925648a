package com.syvolio.main.entity.bean;

import java.util.List;

/**
 * 用户信息：资料、会员状态（memberStatus 1 为会员）与会员收益
 */
public class UserInfoBean {
    private String id;
    private String nickname;
    private String realname;
    private String photo;
    private int male;
    private String mobile;
    private String email;
    private int memberStatus;
    private String memberEndTime;
    private int vStatus;
    private double amount;
    private String endTime;
    private int state;
    private List<VIPVosBean> platformMemberIncomeListVos;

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

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getMemberEndTime() {
        return memberEndTime;
    }

    public void setMemberEndTime(String memberEndTime) {
        this.memberEndTime = memberEndTime;
    }

    public int getvStatus() {
        return vStatus;
    }

    public void setvStatus(int vStatus) {
        this.vStatus = vStatus;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<VIPVosBean> getPlatformMemberIncomeListVos() {
        return platformMemberIncomeListVos;
    }

    public void setPlatformMemberIncomeListVos(List<VIPVosBean> platformMemberIncomeListVos) {
        this.platformMemberIncomeListVos = platformMemberIncomeListVos;
    }
}
