/*
 * Immutable EventBus message holding an event code and one text.
 */
package com.zenvara.tennis.util.tool;

/**
 * EventBus 消息：type 为事件码，msg 为附带文字（如 "登录成功"、"开通会员"、搜索词）
 */
public class EventBusMessage {

    private final int type;
    private final String msg;

    public EventBusMessage(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
