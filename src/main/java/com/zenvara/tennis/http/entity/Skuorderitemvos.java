/*
 * Holds one item of an order as plain fields, each with a getter and setter, plus a toString that
 * prints all of them. It implements Serializable, so instances can go through Java object
 * serialization. No field is checked or converted, so strings such as skuTime keep whatever text
 * was set.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class Skuorderitemvos implements Serializable {

    private String id;
    private String venuesName;
    /**
     * An int rather than an Integer, so an unset type reads as 0 and can never be null.
     */
    private int type;
    private String name;
    private String skuSN;
    private String skuType;
    private String skuTime;
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSkuTime() {
        return skuTime;
    }

    public void setSkuTime(String skuTime) {
        this.skuTime = skuTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Wraps text fields in single quotes and leaves ints bare, so a null name prints as
     * name='null' and an unset num prints as num=0.
     */
    @Override
    public String toString() {
        return "Skuorderitemvos{" +
                "id='" + id + '\'' +
                ", venuesName='" + venuesName + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", skuSN='" + skuSN + '\'' +
                ", skuType='" + skuType + '\'' +
                ", skuTime='" + skuTime + '\'' +
                ", num=" + num +
                '}';
    }
}
