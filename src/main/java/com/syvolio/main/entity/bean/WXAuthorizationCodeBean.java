/*
 * Holds the fields of WeChat's token-exchange reply. Field names keep the reply's snake_case keys,
 * such as access_token, so mapping by field name matches the JSON.
 */
package com.syvolio.main.entity.bean;

/**
 * 微信 OAuth 换取 access_token 的应答（errcode 为 0 表示成功）
 */
public class WXAuthorizationCodeBean {
    /**
     * An unset errcode stays 0, the same value as success, so this field alone cannot tell a reply
     * without the key from a successful one.
     */
    private int errcode;
    private String errmsg;
    private String access_token;
    private String openid;
    private String unionid;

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

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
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
}
