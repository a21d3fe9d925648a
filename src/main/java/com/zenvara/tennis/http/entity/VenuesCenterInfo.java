/*
 * Serializable venue summary: id, name, image, a contact mobile, an endTime string, a
 * member-service flag and three counters named num1, num2 and num3. Every field holds exactly what
 * its setter received, and no value is derived from another.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class VenuesCenterInfo implements Serializable {

    private String venuesId;
    private String venuesName;
    private String img;
    private String mobile;
    /**
     * Kept as a string, so comparing it with the current time requires parsing it first.
     */
    private String endTime;
    /**
     * An int that reads 0 until set; the class does not restrict it to 0 or 1.
     */
    private int isVenuesMemberService;
    /**
     * num1, num2 and num3 are independent ints with a default of 0. No total or limit is kept
     * across them.
     */
    private int num1;
    private int num2;
    private int num3;

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsVenuesMemberService() {
        return isVenuesMemberService;
    }

    public void setIsVenuesMemberService(int isVenuesMemberService) {
        this.isVenuesMemberService = isVenuesMemberService;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public int getNum3() {
        return num3;
    }

    public void setNum3(int num3) {
        this.num3 = num3;
    }

}
