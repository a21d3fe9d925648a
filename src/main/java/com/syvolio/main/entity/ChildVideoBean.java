/*
 * Holds one child's training video as five strings that a caller fills through the setters and
 * reads back through the getters. Nothing is checked or converted, so any field left unset stays
 * null.
 */
package com.syvolio.main.entity;

/**
 * 孩子的训练视频：标题、地址、日期与点评
 */
public class ChildVideoBean {
    private String id;
    private String title;
    private String url;
    /**
     * The date is kept as the text it was given; no parsing happens here.
     */
    private String date;
    private String comment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
