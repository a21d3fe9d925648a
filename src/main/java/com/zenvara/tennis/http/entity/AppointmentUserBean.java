/*
 * Holds one user entry with seven String fields covering identity, a photo, and a title, content,
 * image and link block. Every field starts null, and setters store values unchanged. It implements
 * Serializable and holds only Strings, so an instance serializes whole.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class AppointmentUserBean implements Serializable {

    private String id;
    private String nickname;
    private String photo;
    private String title;
    private String content;
    private String img;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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
