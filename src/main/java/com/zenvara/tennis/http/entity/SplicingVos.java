/*
 * Plain holder of seven fields with one getter and one setter each and no other logic. It does not
 * implement Serializable.
 */
package com.zenvara.tennis.http.entity;

public class SplicingVos {

    private String id;
    /**
     * The only int field, so it reads 0 when unset, while every String field starts as null.
     */
    private int type;
    private String venuesName;
    private String productName;
    private String courtTypeName;
    private String cardTypeName;
    /**
     * Kept as a String, so any time format passes through unparsed and unchecked.
     */
    private String startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getCourtTypeName() {
        return courtTypeName;
    }

    public void setCourtTypeName(String courtTypeName) {
        this.courtTypeName = courtTypeName;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
