package com.zenvara.tennis.http.entity;

public class Userpersonalvo {

    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
