/*
 * Holds a teaching task as nine private fields plus state, with plain getters and setters and a
 * toString that lists all ten values. No field is validated, so each getter returns exactly what
 * was last set, or the field's default.
 */
package com.zenvara.tennis.http.entity;

public class TeachingTaskVos {
    private String id;
    private String sn;
    private int skuOrderType;
    private String name;
    private String courtTypeName;
    private String skuSn;
    private String skuTime;
    private String courseRecordId;
    /**
     * An int, so it reads 0 when never set.
     */
    private int cancelType;
    /**
     * Has no access modifier, so any class in this package can read or write it directly without
     * going through setState.
     */
    int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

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

    public int getSkuOrderType() {
        return skuOrderType;
    }

    public void setSkuOrderType(int skuOrderType) {
        this.skuOrderType = skuOrderType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourtTypeName() {
        return courtTypeName;
    }

    public void setCourtTypeName(String courtTypeName) {
        this.courtTypeName = courtTypeName;
    }

    public String getSkuSn() {
        return skuSn;
    }

    public void setSkuSn(String skuSn) {
        this.skuSn = skuSn;
    }

    public String getSkuTime() {
        return skuTime;
    }

    public void setSkuTime(String skuTime) {
        this.skuTime = skuTime;
    }

    public String getCourseRecordId() {
        return courseRecordId;
    }

    public void setCourseRecordId(String courseRecordId) {
        this.courseRecordId = courseRecordId;
    }

    public int getCancelType() {
        return cancelType;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    @Override
    public String toString() {
        // Prints the state field under the label type, so output shows type followed by the state
        // value; for example, state 2 appears as type=2. Ints print bare and strings print in
        // single quotes.
        return "TeachingTaskVos{" +
                "id='" + id + '\'' +
                ", sn='" + sn + '\'' +
                ", skuOrderType=" + skuOrderType +
                ", name='" + name + '\'' +
                ", courtTypeName='" + courtTypeName + '\'' +
                ", skuSn='" + skuSn + '\'' +
                ", skuTime='" + skuTime + '\'' +
                ", courseRecordId='" + courseRecordId + '\'' +
                ", cancelType=" + cancelType +
                ", type=" + state +
                '}';
    }
}
