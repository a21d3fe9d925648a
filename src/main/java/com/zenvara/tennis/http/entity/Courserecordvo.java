/*
 * Holds one course record in detail. It covers record ids and serial numbers, add time and state,
 * venue and product names, and the play type as both an int code and a display name. It also holds
 * a SKU serial, a court type name, a start time, the coach's id, name, phone and photo, a sex code
 * and a list of SplicingSearchVos entries. It is not Serializable. Setters keep values unchanged,
 * and nothing here keeps playType and playTypeName in agreement.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class Courserecordvo {

    private String id;
    private String sn;
    /**
     * outSn is a serial string separate from sn, and this class does not relate the two.
     */
    private String outSn;
    private String addTime;
    private int state;
    private String venuesName;
    private String productName;
    /**
     * playType is the int code and playTypeName a text label. They are set independently, so a
     * caller that changes one must update the other itself.
     */
    private int playType;
    private String playTypeName;
    /**
     * The SKU serial is kept as a String beside the record's own sn, with no link enforced between
     * them.
     */
    private String skuSn;
    private String courtTypeName;
    /**
     * Both addTime and startTime are Strings, so no parsing or time-zone handling happens here.
     */
    private String startTime;
    private String coachId;
    private String coachName;
    private String coachPhone;
    private String coachPhoto;
    /**
     * An int sex code that reads 0 when unset. It sits beside the coach fields, but this class
     * does not say whose it is.
     */
    private int male;
    /**
     * A list of SplicingSearchVos entries. It is null until set, so callers should check before
     * iterating.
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

    public String getOutSn() {
        return outSn;
    }

    public void setOutSn(String outSn) {
        this.outSn = outSn;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getPlayTypeName() {
        return playTypeName;
    }

    public void setPlayTypeName(String playTypeName) {
        this.playTypeName = playTypeName;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public String getCourtTypeName() {
        return courtTypeName;
    }

    public void setCourtTypeName(String courtTypeName) {
        this.courtTypeName = courtTypeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
