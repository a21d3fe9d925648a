package com.syvolio.main.entity;

/**
 * 视频/教案标签：id 与标题
 */
public class ChildVideoTypeBean implements java.io.Serializable {
    private String id;
    private String title;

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
}
