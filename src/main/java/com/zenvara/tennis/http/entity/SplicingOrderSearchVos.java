/*
 * Plain mutable record for one splicing order row. It holds ids that link a venue, a product-venue
 * and a class, two display names, a card type as both a code and a name, a price, a state and
 * lastNum. All fields are set and read through accessors with no logic between them.
 */
package com.zenvara.tennis.http.entity;

/**
 * Does not implement Serializable, unlike several neighbouring entities. Passing an instance to
 * ObjectOutputStream throws NotSerializableException.
 */
public class SplicingOrderSearchVos {

    private String id;
    private String venuesId;
    private String productVenuesId;
    private String classId;
    private String sn;
    private String venuesName;
    private String productName;
    /**
     * cardType and cardTypeName are stored independently; setting one never updates the other, so
     * they can disagree.
     */
    private int cardType;
    private String cardTypeName;
    /**
     * Stored as a double, so sums of prices can carry binary rounding. For example, 0.1 + 0.2
     * gives 0.30000000000000004, so format the value before showing it.
     */
    private double price;
    /**
     * state and lastNum are ints that start at 0 when never set, so a 0 cannot be told apart from
     * a missing value.
     */
    private int state;
    private int lastNum;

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

    public String getProductVenuesId() {
        return productVenuesId;
    }

    public void setProductVenuesId(String productVenuesId) {
        this.productVenuesId = productVenuesId;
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

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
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

}
