/*
 * A Serializable holder for a WeChat user's profile as returned by the user-info call, with field
 * names that match the reply's keys, such as headimgurl. openid and unionid identify the user and
 * the other fields are display data. Nothing here validates any of them.
 */
package com.syvolio.main.entity.bean;

/**
 * 微信用户信息（sns/userinfo 应答）
 */
public class WXUserInfoBean implements java.io.Serializable {
    /**
     * As in the token reply, a missing errcode leaves 0, and this class cannot tell that apart
     * from success.
     */
    private int errcode;
    private String errmsg;
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * Kept as the raw int from the reply; this class maps no value to a gender.
     */
    private int sex;
    private String headimgurl;
    private String city;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
