/*
 * Carries an event code plus an optional payload and two optional strings; each constructor fills
 * a different subset, and fields it leaves out stay null.
 */
package com.zenvara.tennis.util.tool;

/**
 * EventBus 消息：event 为事件码，data 为携带对象，text/text2 为附加字符串
 */
public class BusMessage {

    private int event;
    private Object data;
    private String text;
    private String text2;

    /**
     * Only the code is set; data, text and text2 stay null.
     */
    public BusMessage(int event) {
        this.event = event;
    }

    public BusMessage(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    /** A text sent alone (the change-phone dialog's new number) is read as text, and as data. */
    public BusMessage(int event, String text) {
        // Java picks this overload only when the argument's static type is String, as in new
        // BusMessage(code, ""); a String held in an Object variable goes to the (int, Object)
        // constructor and leaves text null.
        this.event = event;
        this.data = text;
        this.text = text;
    }

    public BusMessage(int event, Object data, String text) {
        this.event = event;
        this.data = data;
        this.text = text;
    }

    public BusMessage(int event, Object data, String text, String text2) {
        this.event = event;
        this.data = data;
        this.text = text;
        this.text2 = text2;
    }

    public int getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public String getText2() {
        return text2;
    }
}
