/*
 * Mutable row holding its own id, a venue id, a name and an int isSign, each set and read through
 * one getter and one setter.
 */
package com.zenvara.tennis.http.entity;

public class TeachingVenuesAvailableVo {

    /**
     * id and venuesId are independent values; neither setter touches the other, so mixing them up
     * goes unnoticed here.
     */
    private String id;
    private String venuesId;
    private String name;
    private int isSign;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

}
