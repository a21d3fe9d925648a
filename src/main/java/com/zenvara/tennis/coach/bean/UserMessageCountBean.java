/*
 * Models a reply with a status string, a message and one nested record of message-count data, all
 * set and read only through plain accessors.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

public class UserMessageCountBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until setMessageusernotifycountmessagevo is called, so callers must check it before
     * reading content1, dateTime1 or num1.
     */
    private MessageusernotifycountmessagevoBean messageusernotifycountmessagevo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MessageusernotifycountmessagevoBean getMessageusernotifycountmessagevo() {
        return messageusernotifycountmessagevo;
    }

    public void setMessageusernotifycountmessagevo(MessageusernotifycountmessagevoBean messageusernotifycountmessagevo) {
        this.messageusernotifycountmessagevo = messageusernotifycountmessagevo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This nested type implements Serializable. Java serialization of the outer bean
     * includes messageusernotifycountmessagevo when it is set.
     */
    public static class MessageusernotifycountmessagevoBean implements Serializable {

        private String content1;
        /**
         * Held as text and not parsed as a date in this class.
         */
        private String dateTime1;
        /**
         * An int, so it reads as 0 when never set; no range is enforced.
         */
        private int num1;

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public String getDateTime1() {
            return dateTime1;
        }

        public void setDateTime1(String dateTime1) {
            this.dateTime1 = dateTime1;
        }

        public int getNum1() {
            return num1;
        }

        public void setNum1(int num1) {
            this.num1 = num1;
        }
    }
}
