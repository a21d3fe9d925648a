/*
 * Serializable match header card holding an id, title, image, two int codes and two date strings,
 * mostly as private fields with accessors. imgType alone is a public String field with no
 * accessor, so callers must compare it with equals, because a check like imgType == "1" can fail
 * even when the text matches.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

/**
 * 比赛卡片（比赛头部信息）：imgType "1" 图片、"2" 视频；state 为比赛状态，projectType 为项目类别；
 * signupEnd 为报名截止说明，dateTime 为办赛日期
 */
public class MatchCardInfo implements Serializable {
    /** 头部媒体类型，调用方直接读取此字段 */
    public String imgType;
    private String id;
    private String title;
    private String img;
    /**
     * state and projectType are int codes that read 0 until set. signupEnd and dateTime are plain
     * text, not parsed dates.
     */
    private int state;
    private int projectType;
    private String signupEnd;
    private String dateTime;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getProjectType() {
        return projectType;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public String getSignupEnd() {
        return signupEnd;
    }

    public void setSignupEnd(String signupEnd) {
        this.signupEnd = signupEnd;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
