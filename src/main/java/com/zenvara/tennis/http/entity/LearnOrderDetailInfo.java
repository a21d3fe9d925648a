/*
 * Serializable record of one learning order, combining payment details, venue and product names,
 * card type, coach details and a list of SplicingSearchVos entries. Every member is a plain field
 * with a getter and setter, and nothing is computed, validated or kept consistent between fields.
 * Java serialization of an instance succeeds only if the list it holds, and every element in that
 * list, is serializable too.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field therefore stops instances serialized before the change from reading
 * back.
 */
public class LearnOrderDetailInfo implements Serializable {

    private String id;
    private String sn;
    private String channelName;
    private String consignee;
    private String phone;
    private String paymentTime;
    private String successTime;
    private String venuesName;
    private String productName;
    /**
     * cardType is an int code and cardTypeName is a separate string. Setting one never updates the
     * other, so changing the card type needs both setters.
     */
    private int cardType;
    private String cardTypeName;
    private int playType;
    private int num;
    /**
     * price and amount are independent doubles, and no relation between them and num is checked.
     * For example, price 100.0 with num 3 still leaves amount at whatever was set, or 0.0 if it
     * was never set.
     */
    private double price;
    private double amount;
    private int state;
    private String addTime;
    /**
     * isInitiated, state, playType and male are raw int codes that read 0 until set, so a 0 cannot
     * be told apart from an unset value.
     */
    private int isInitiated;
    private String coachId;
    private String coachName;
    private String coachPhone;
    private String coachPhoto;
    private int male;
    /**
     * Null until setSplicingSearchVos is called. The getter returns the stored list, not a copy.
     */
    private List<SplicingSearchVos> splicingSearchVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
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

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getIsInitiated() {
        return isInitiated;
    }

    public void setIsInitiated(int isInitiated) {
        this.isInitiated = isInitiated;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getCoachPhone() {
        return coachPhone;
    }

    public void setCoachPhone(String coachPhone) {
        this.coachPhone = coachPhone;
    }

    public String getCoachPhoto() {
        return coachPhoto;
    }

    public void setCoachPhoto(String coachPhoto) {
        this.coachPhoto = coachPhoto;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public List<SplicingSearchVos> getSplicingSearchVos() {
        return splicingSearchVos;
    }

    public void setSplicingSearchVos(List<SplicingSearchVos> splicingSearchVos) {
        this.splicingSearchVos = splicingSearchVos;
    }

}
