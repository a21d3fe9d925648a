/*
 * Carries eleven scalar fields and one list of TeachingTaskDetailUserVo entries, each behind a
 * plain getter and setter with no checks or conversions. The venue name and id, and the record
 * fields courseRecordSn, courseRecordName and courseRecordId, are all set independently. Nothing
 * keeps them consistent with one another.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TeachingTaskDetailVo {
    private String id;
    private String courseRecordSn;
    /**
     * playType and state are ints, so when they are never set they read 0 rather than null.
     */
    private int playType;
    private String courseRecordName;
    private int state;
    private String courtTypeName;
    private String skuSn;
    /**
     * Held as text, so the time is not parsed and any format is accepted.
     */
    private String skuTime;
    private String courseRecordId;
    private String venuesName;
    private String venuesId;
    /**
     * Kept by reference and returned as is. It is null until set, so code that iterates it needs a
     * null check.
     */
    private List<TeachingTaskDetailUserVo> courserRecordUserVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseRecordSn() {
        return courseRecordSn;
    }

    public void setCourseRecordSn(String courseRecordSn) {
        this.courseRecordSn = courseRecordSn;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getCourseRecordName() {
        return courseRecordName;
    }

    public void setCourseRecordName(String courseRecordName) {
        this.courseRecordName = courseRecordName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getVenuesName() {
        return venuesName;
    }

    public void setVenuesName(String venuesName) {
        this.venuesName = venuesName;
    }

    public String getVenuesId() {
        return venuesId;
    }

    public void setVenuesId(String venuesId) {
        this.venuesId = venuesId;
    }

    public List<TeachingTaskDetailUserVo> getCourserRecordUserVos() {
        return courserRecordUserVos;
    }

    public void setCourserRecordUserVos(List<TeachingTaskDetailUserVo> courserRecordUserVos) {
        this.courserRecordUserVos = courserRecordUserVos;
    }
}
