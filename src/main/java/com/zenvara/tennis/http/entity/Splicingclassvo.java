/*
 * Holds one record of ten scalar fields plus a list of SplicingSearchVos, each behind a plain
 * getter and setter with no validation. Nothing is derived: each getter returns exactly what its
 * setter last stored, or the field's default.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class Splicingclassvo {

    private String id;
    private String venuesName;
    private int type;
    private String productName;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real value of zero minutes.
     */
    private int minutes;
    private String sn;
    private String addTime;
    private String courtTypeName;
    private String cardTypeName;
    private String outSn;
    /**
     * Stored by reference: the setter keeps the caller's own list and the getter hands that same
     * list back, so a change made through either side shows in both. It stays null until set.
     */
    private List<SplicingSearchVos> splicingSearchVos;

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

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getOutSn() {
        return outSn;
    }

    public void setOutSn(String outSn) {
        this.outSn = outSn;
    }

    public List<SplicingSearchVos> getSplicingSearchVos() {
        return splicingSearchVos;
    }

    public void setSplicingSearchVos(List<SplicingSearchVos> splicingSearchVos) {
        this.splicingSearchVos = splicingSearchVos;
    }
}
