/*
 * Holds a notification summary reply: status, message and one nested object with six numbered
 * slots, where slot n is the triple numN, contentN and dateTimeN. Counts are ints and the text and
 * time values stay as strings, so nothing is parsed or summed here. A reader picking slot n must
 * use the getters with the same suffix for all three values.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class UserNotifyCountBean implements Serializable {

    private String status;
    /**
     * Null when the reply carries no messageusernotifycountvo key, so every slot read needs a null
     * check on this object first.
     */
    private UserNotifyCountBean.MessageusernotifycountvoBean messageusernotifycountvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserNotifyCountBean.MessageusernotifycountvoBean getMessageusernotifycountvo() {
        return messageusernotifycountvo;
    }

    public void setMessageusernotifycountvo(UserNotifyCountBean.MessageusernotifycountvoBean messageusernotifycountvo) {
        this.messageusernotifycountvo = messageusernotifycountvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Slots are separate fields, not a list, so a seventh slot means a new field triple plus its
     * accessors, and code that loops over slots must name each getter.
     */
    public static class MessageusernotifycountvoBean implements Serializable {

        /**
         * A missing count key parses to 0; a sum over all six with num1 2 and num3 5 and the rest
         * absent gives 2 + 5 = 7.
         */
        private int num1;
        private int num2;
        private int num3;
        private int num4;
        private int num5;
        private int num6;
        /**
         * Content keys left out of the JSON stay null rather than empty, so text views need a null
         * guard; the same holds for dateTime1 to dateTime6.
         */
        private String content1;
        private String content2;
        private String content3;
        private String content4;
        private String content5;
        private String content6;
        /**
         * Time values are kept as the server's text with no date parsing, so ordering slots by
         * time needs a parse by the caller.
         */
        private String dateTime1;
        private String dateTime2;
        private String dateTime3;
        private String dateTime4;
        private String dateTime5;
        private String dateTime6;

        /**
         * The accessor pairs below run through suffixes 1 to 6 for counts, then contents, then
         * times; none of them validates or clamps its value, so a negative count passes through
         * unchanged.
         */
        public int getNum1() {
            return num1;
        }

        public void setNum1(int num1) {
            this.num1 = num1;
        }

        public int getNum2() {
            return num2;
        }

        public void setNum2(int num2) {
            this.num2 = num2;
        }

        public int getNum3() {
            return num3;
        }

        public void setNum3(int num3) {
            this.num3 = num3;
        }

        public int getNum4() {
            return num4;
        }

        public void setNum4(int num4) {
            this.num4 = num4;
        }

        public int getNum5() {
            return num5;
        }

        public void setNum5(int num5) {
            this.num5 = num5;
        }

        public int getNum6() {
            return num6;
        }

        public void setNum6(int num6) {
            this.num6 = num6;
        }

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public String getContent3() {
            return content3;
        }

        public void setContent3(String content3) {
            this.content3 = content3;
        }

        public String getContent4() {
            return content4;
        }

        public void setContent4(String content4) {
            this.content4 = content4;
        }

        public String getContent5() {
            return content5;
        }

        public void setContent5(String content5) {
            this.content5 = content5;
        }

        public String getContent6() {
            return content6;
        }

        public void setContent6(String content6) {
            this.content6 = content6;
        }

        public String getDateTime1() {
            return dateTime1;
        }

        public void setDateTime1(String dateTime1) {
            this.dateTime1 = dateTime1;
        }

        public String getDateTime2() {
            return dateTime2;
        }

        public void setDateTime2(String dateTime2) {
            this.dateTime2 = dateTime2;
        }

        public String getDateTime3() {
            return dateTime3;
        }

        public void setDateTime3(String dateTime3) {
            this.dateTime3 = dateTime3;
        }

        public String getDateTime4() {
            return dateTime4;
        }

        public void setDateTime4(String dateTime4) {
            this.dateTime4 = dateTime4;
        }

        public String getDateTime5() {
            return dateTime5;
        }

        public void setDateTime5(String dateTime5) {
            this.dateTime5 = dateTime5;
        }

        public String getDateTime6() {
            return dateTime6;
        }

        public void setDateTime6(String dateTime6) {
            this.dateTime6 = dateTime6;
        }
    }

}
