/*
 * Holds one tag as three strings, id, title and content, each null until set. AdviceEntity keeps a
 * list of these for each article.
 */
package com.syvolio.main.entity.bean;

/**
 * 点拨标签：名称与说明
 */
public class AdviceTagBean {
    private String id;
    private String title;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
