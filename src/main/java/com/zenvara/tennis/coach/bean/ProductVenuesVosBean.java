/*
 * Holds two products in one object: one in the plain fields and a second in the matching fields
 * whose names end in Right. Every data field has such a counterpart; only isLeft does not. Values
 * go in through setters and come out through getters with no checks or conversions, and the Right
 * set stays at null and 0 until its own setters are called.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

public class ProductVenuesVosBean implements Serializable{

    private String id;
    /**
     * minutes is a String while hours is an int, so the two cannot be combined without parsing
     * minutes first.
     */
    private String minutes;
    private String courtTypeName;
    private String idRight;
    private String nameRight;
    /**
     * isRss and isRssRight are int flags, not booleans, so an unset one reads as 0.
     */
    private int isRss;
    private int isRssRight;
    private String minutesRight;
    private String courtTypeNameRight;
    /**
     * Starts true, so a new instance reports isLeft() as true until setLeft(false) is called; the
     * accessors follow the boolean naming pattern isLeft/setLeft rather than getIsLeft.
     */
    private boolean isLeft = true;

    public boolean isLeft() {
        return isLeft;
    }

    public void setLeft(boolean left) {
        isLeft = left;
    }

    public int getIsRss() {
        return isRss;
    }

    public void setIsRss(int isRss) {
        this.isRss = isRss;
    }

    public int getIsRssRight() {
        return isRssRight;
    }

    public void setIsRssRight(int isRssRight) {
        this.isRssRight = isRssRight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The field declarations continue below the first accessors and belong to the same left/Right
     * pairing as the fields above.
     */
    private String name;
    private int productType;
    /**
     * price and priceRight are doubles, so unset prices read as 0.0 and amounts are kept as binary
     * floating point.
     */
    private double price;
    private String unit;
    private int playType;
    private String imgs;

    private int hours;
    private String venuesId;

    /**
     * The Right fields mirror the plain ones type for type, so adding a field to one side needs a
     * matching field, getter and setter on the other to keep the pairing complete.
     */
    private int productTypeRight;
    private double priceRight;
    private String unitRight;
    private int playTypeRight;
    private String imgsRight;

    private int hoursRight;
    private String venuesIdRight;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public String getCourtTypeName() {
        return courtTypeName;
    }

    public void setCourtTypeName(String courtTypeName) {
        this.courtTypeName = courtTypeName;
    }

    public String getIdRight() {
        return idRight;
    }

    public void setIdRight(String idRight) {
        this.idRight = idRight;
    }

    public String getNameRight() {
        return nameRight;
    }

    public void setNameRight(String nameRight) {
        this.nameRight = nameRight;
    }

    public int getProductTypeRight() {
        return productTypeRight;
    }

    public void setProductTypeRight(int productTypeRight) {
        this.productTypeRight = productTypeRight;
    }

    public String getMinutesRight() {
        return minutesRight;
    }

    public void setMinutesRight(String minutesRight) {
        this.minutesRight = minutesRight;
    }

    public double getPriceRight() {
        return priceRight;
    }

    public void setPriceRight(double priceRight) {
        this.priceRight = priceRight;
    }

    public String getUnitRight() {
        return unitRight;
    }

    public void setUnitRight(String unitRight) {
        this.unitRight = unitRight;
    }

    public int getPlayTypeRight() {
        return playTypeRight;
    }

    public void setPlayTypeRight(int playTypeRight) {
        this.playTypeRight = playTypeRight;
    }

    public String getImgsRight() {
        return imgsRight;
    }

    public void setImgsRight(String imgsRight) {
        this.imgsRight = imgsRight;
    }

    public int getHoursRight() {
        return hoursRight;
    }

    public void setHoursRight(int hoursRight) {
        this.hoursRight = hoursRight;
    }

    public String getVenuesIdRight() {
        return venuesIdRight;
    }

    public void setVenuesIdRight(String venuesIdRight) {
        this.venuesIdRight = venuesIdRight;
    }

    public String getCourtTypeNameRight() {
        return courtTypeNameRight;
    }

    public void setCourtTypeNameRight(String courtTypeNameRight) {
        this.courtTypeNameRight = courtTypeNameRight;
    }
}
