/*
 * Holds one teaching duty: an id, a dateTime string and two int fields, isSign and state, each
 * read and written through plain accessors.
 */
package com.zenvara.tennis.http.entity;

public class TeachingDuty {

    private String id;
    /**
     * Kept as a String, so comparing or sorting duties by time needs parsing first.
     */
    private String dateTime;
    private int isSign;
    /**
     * Reads 0 until set, like isSign.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
