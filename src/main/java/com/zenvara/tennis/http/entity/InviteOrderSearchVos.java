/*
 * Holds one invite-order search row. It has ids for the row and class, an order sn, venue and
 * product names and a price. It also has int codes for state, lastNum and isInitiated. It is not
 * Serializable, and its fields start null or 0.
 */
package com.zenvara.tennis.http.entity;

public class InviteOrderSearchVos {

    private String id;
    private String classId;
    private String sn;
    private String venuesName;
    private String productName;
    /**
     * The price is a double, which carries binary rounding: 0.1 + 0.2 is 0.30000000000000004.
     */
    private double price;
    private int state;
    private int lastNum;
    /**
     * isInitiated is an int, not a boolean, and an unset value reads 0.
     */
    private int isInitiated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLastNum() {
        return lastNum;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public int getIsInitiated() {
        return isInitiated;
    }

    public void setIsInitiated(int isInitiated) {
        this.isInitiated = isInitiated;
    }

}
