/*
 * Mutable holder for a coach entry: a venue id, the coach id, name, image and an isSign int,
 * exposed only through getters and setters.
 */
package com.zenvara.tennis.http.entity;

public class TVTodayCoach {
    /**
     * Declared apart from the other fields and accessed by the last pair of accessors; member
     * order has no effect on behaviour.
     */
    private String venuesId;


    private String id;
    private String name;
    private String img;
    /**
     * An int rather than a boolean. It reads 0 until set, and the class gives no meaning to any
     * value.
     */
    private int isSign;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }


    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }
}
