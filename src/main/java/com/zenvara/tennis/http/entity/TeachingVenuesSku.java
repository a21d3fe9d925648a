/*
 * Describes one slot: id, name, court type name, price, an int state, and start and end times.
 * Each field holds exactly what its setter was given.
 */
package com.zenvara.tennis.http.entity;

public class TeachingVenuesSku {

    private String id;
    private String name;
    private String courtTypeName;
    /**
     * Stored as a String, unlike the double prices in SplicingOrderSearchVos and the coupon rows.
     * Arithmetic needs Double.parseDouble, which throws NumberFormatException on non-numeric text.
     */
    private String price;
    private int state;
    /**
     * startTime and endTime are separate strings; nothing checks that the start comes before the
     * end.
     */
    private String startTime;
    private String endTime;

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

    public String getCourtTypeName() {
        return courtTypeName;
    }

    public void setCourtTypeName(String courtTypeName) {
        this.courtTypeName = courtTypeName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
