/*
 * Holds a coach's personal summary: real name, image, sex code, an isV int and teaching hours. It
 * is not Serializable.
 */
package com.zenvara.tennis.http.entity;

public class Coachpersonalvo {

    private String realname;
    private String img;
    private int male;
    /**
     * isV is an int, not a boolean, and it reads 0 when unset.
     */
    private int isV;
    /**
     * A double, so fractional values such as 1.5 are kept, subject to floating-point rounding.
     */
    private double teachHours;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

    public double getTeachHours() {
        return teachHours;
    }

    public void setTeachHours(double teachHours) {
        this.teachHours = teachHours;
    }

}
