/*
 * Holds a notification search reply: status, message and a list of entries. Each entry has a
 * target id and int target type, sender name and photo, a date-time string, and a title and body.
 * Getters and setters pass references only, so the list returned by getMessageUserNotifySearchVos
 * is the very object stored, and changes made to it show through the bean.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class NotifySearchBean implements Serializable {

    private String status;
    /**
     * Null when unset, so a caller looping over the entries must check for null first; an empty
     * list simply yields no rows.
     */
    private List<NotifySearchBean.MessageUserNotifySearchVosBean> messageUserNotifySearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<NotifySearchBean.MessageUserNotifySearchVosBean> getMessageUserNotifySearchVos() {
        return messageUserNotifySearchVos;
    }

    public void setMessageUserNotifySearchVos(List<NotifySearchBean.MessageUserNotifySearchVosBean> messageUserNotifySearchVos) {
        this.messageUserNotifySearchVos = messageUserNotifySearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MessageUserNotifySearchVosBean implements Serializable {

        private String targetId;
        private String senderName;
        private String senderPhoto;
        /**
         * dateTime is unparsed text, so sorting or formatting by time needs parsing by the caller.
         */
        private String dateTime;
        private String messageNotifyContent;
        /**
         * targetType is an int that defaults to 0 when unset. The class gives its values no
         * meaning, so any mapping from a value to a screen lives with the caller.
         */
        private int targetType;
        private String messageNotifyTitle;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderPhoto() {
            return senderPhoto;
        }

        public void setSenderPhoto(String senderPhoto) {
            this.senderPhoto = senderPhoto;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getMessageNotifyContent() {
            return messageNotifyContent;
        }

        public void setMessageNotifyContent(String messageNotifyContent) {
            this.messageNotifyContent = messageNotifyContent;
        }

        public int getTargetType() {
            return targetType;
        }

        public void setTargetType(int targetType) {
            this.targetType = targetType;
        }

        public String getMessageNotifyTitle() {
            return messageNotifyTitle;
        }

        public void setMessageNotifyTitle(String messageNotifyTitle) {
            this.messageNotifyTitle = messageNotifyTitle;
        }
    }

}
