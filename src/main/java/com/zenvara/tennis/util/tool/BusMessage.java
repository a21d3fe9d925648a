package com.zenvara.tennis.util.tool;

/**
 * EventBus 消息：event 为事件码，data 为携带对象，text/text2 为附加字符串
 *
 * @param <T> data 的类型
 */
public class BusMessage<T> {

    private int event;
    private T data;
    private String text;
    private String text2;

    public BusMessage(int event) {
        this.event = event;
    }

    public BusMessage(int event, T data) {
        this.event = event;
        this.data = data;
    }

    public BusMessage(int event, T data, String text) {
        this.event = event;
        this.data = data;
        this.text = text;
    }

    public BusMessage(int event, T data, String text, String text2) {
        this.event = event;
        this.data = data;
        this.text = text;
        this.text2 = text2;
    }

    public int getEvent() {
        return event;
    }

    public T getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }
}
