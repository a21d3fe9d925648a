/*
 * Serializable match announcement with an id, title, content, a date-time string and a boolean
 * flag, each a plain field with a getter and setter.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchAnnouncement implements Serializable {

    private String id;
    private String title;
    private String content;
    private String dateTime;
    /**
     * Starts false. Its accessor uses the get prefix rather than is, which bean introspection
     * still accepts for a boolean, so the property is named replece either way.
     */
    private boolean replece;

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

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean getReplece() {
        return replece;
    }

    public void setReplece(boolean replece) {
        this.replece = replece;
    }

}
