/*
 * Serializable team entry holding an id, name, photo and personType code, together with two
 * boolean flags, delBtn and managerMode.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchTeamVos implements Serializable {

    private String id;
    private String name;
    private String photo;
    private int personType;
    /**
     * delBtn and managerMode start false and change only through their setters. Nothing here ties
     * one flag to the other, so a caller can set delBtn without managerMode.
     */
    private boolean delBtn;
    private boolean managerMode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public boolean isDelBtn() {
        return delBtn;
    }

    public void setDelBtn(boolean delBtn) {
        this.delBtn = delBtn;
    }

    public boolean isManagerMode() {
        return managerMode;
    }

    public void setManagerMode(boolean managerMode) {
        this.managerMode = managerMode;
    }

}
