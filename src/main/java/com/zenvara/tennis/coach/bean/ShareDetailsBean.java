/*
 * Holds the share-details answer that Gson fills by matching JSON keys to these field names:
 * status and msg at the top, and a nested sharevo object whose strings describe one share. Neither
 * class implements Serializable, so unlike most beans in this package it cannot travel as a
 * Serializable extra.
 */
package com.zenvara.tennis.coach.bean;

/**
 * share!* 分享详情：status 为字符串 "1" 时 sharevo 给出分享的标题、内容、图片和链接
 */
public class ShareDetailsBean {

    /**
     * A JSON number is read into this String as text, so 1 arrives as "1".
     */
    private String status;
    private String msg;
    private SharevoBean sharevo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SharevoBean getSharevo() {
        return sharevo;
    }

    public void setSharevo(SharevoBean sharevo) {
        this.sharevo = sharevo;
    }

    /**
     * Stays null when the answer has no sharevo object, so it needs a null check before its fields
     * are read.
     */
    public static class SharevoBean {
        private String shareId;
        private String title;
        private String content;
        private String img;
        private String url;

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
