/*
 * An immutable pair set once in the constructor; with no setters, msg and id cannot change after
 * the object is created.
 */
package com.syvolio.main.entity.bean;

/**
 * 微信小程序支付结果（WXEntryActivity 经 EventBus 发出）：msg 为支付状态，"0" 为失败；id 为支付回传的单号
 */
public class WXSmalPayBean {
    private String msg;
    private String id;

    public WXSmalPayBean(String msg, String id) {
        this.msg = msg;
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }
}
