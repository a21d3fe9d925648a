/*
 * Holds one course-record search row. It has ids for the record, class and coach, venue and
 * product names, a start time string and a tip. It also has play type and state as int codes and a
 * list of UserVo entries. It does not implement Serializable. Fields start null or 0 and are
 * stored exactly as set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class CourseRecordSearchVos {

    private String id;
    private String classId;
    private String coachId;
    /**
     * playType and state are int codes with no meaning defined here. Unset ones read 0.
     */
    private int playType;
    private String venuesName;
    private String productName;
    /**
     * The start time is a String, so no parsing or validation happens here.
     */
    private String startTime;
    private String tip;
    private int state;
    /**
     * The users attached to this record. The list is null until setUserVos is called, so iterate
     * only after a null check.
     */
    private List<UserVo> userVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<UserVo> getUserVos() {
        return userVos;
    }

    public void setUserVos(List<UserVo> userVos) {
        this.userVos = userVos;
    }

}
