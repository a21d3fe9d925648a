/*
 * Mutable, Serializable holder for one slot of an order. Every field is set and read through plain
 * accessors with no checks. Unlike SkuOrderItemResult.SkuorderitemvosBean, it has no id but adds
 * skuDate and an int type.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

/**
 * 订单中的一个场次：skuSN 场地号，skuType 场地类型名，skuTime 时段（如 "2020-05-01 09:00至10:00"），
 * type 为场次种类（决定图标）
 */
public class SkuOrderItemVosBean implements Serializable {
    private String name;
    private String venuesName;
    private String skuSN;
    private String skuType;
    /**
     * skuDate is stored beside skuTime, and nothing keeps the two consistent, so code that shows
     * both must set both.
     */
    private String skuDate;
    private String skuTime;
    /**
     * This is a primitive int, so an unset type reads as 0 and cannot be told apart from a real 0.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getSkuSN() {
        return skuSN;
    }

    public void setSkuSN(String skuSN) {
        this.skuSN = skuSN;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getSkuDate() {
        return skuDate;
    }

    public void setSkuDate(String skuDate) {
        this.skuDate = skuDate;
    }

    public String getSkuTime() {
        return skuTime;
    }

    public void setSkuTime(String skuTime) {
        this.skuTime = skuTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
