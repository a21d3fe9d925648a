package com.zenvara.tennis.http.entity;

import java.io.Serializable;

/**
 * Summary of a lesson order before it is submitted: ids, display names, a card type code, a start
 * time and a play type. It implements Serializable, and all of its fields are Strings or ints, so
 * the whole object can go through Java serialization as it is.
 */
public class LearnOrderSubmitInfo implements Serializable {

    private String id;
    /**
     * Kept as a bare int and not checked against the listed codes, so any value is accepted. It
     * reads 0 until set.
     */
    private int cardType;//1包天卡 2包周卡 3周卡
    private String venuesName;
    private String productName;
    private String courtTypeName;
    private String cardTypeName;
    /**
     * The start time is kept as text and is not parsed here.
     */
    private String startTime;
    /**
     * Set to 0 explicitly, which is also the int default. It stays 0 unless setPlayType is called.
     */
    private int playType = 0;//玩法

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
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

    /**
     * Unlike the other setters, this one returns this, so it is the only setter that can be
     * chained.
     */
    public LearnOrderSubmitInfo setPlayType(int playType) {
        this.playType = playType;
        return this;
    }

    public int getPlayType() {
        return playType;
    }

}
