/*
 * Serializable entry for one match in the user's own match list, carrying ids (match, order and
 * sn), display text, a price and several state codes. MyHalvedMatchResult collects these in its
 * mineMatchSearchVos list.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

/**
 * 我的比赛列表项：matchState 为比赛状态，matchOrderState 为报名订单状态（1 待付款），issueState 1 为已发布；
 * cancelState "2" 为已申请取消；projectType 为项目类别代码
 */
public class MineMatchSearchVosBean implements Serializable {
    private String id;
    private String matchOrderId;
    private String sn;
    private String title;
    private String address;
    private String dateTime;
    /**
     * projectType is a String code, so compare it with equals, not ==.
     */
    private String projectType;
    /**
     * price is a double, so a value such as 0.1 is stored inexactly; format it for display rather
     * than printing the raw value.
     */
    private double price;
    /**
     * matchState, matchOrderState and issueState are ints that read 0 when never set, which
     * matches neither matchOrderState's 1 nor issueState's 1 from the class comment.
     */
    private int matchState;
    private int matchOrderState;
    private int issueState;
    /**
     * Unlike the other states this one is a String, so test it with "2".equals(cancelState). That
     * returns false when the field is null instead of throwing, and == would compare references
     * rather than text.
     */
    private String cancelState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMatchOrderId() {
        return matchOrderId;
    }

    public void setMatchOrderId(String matchOrderId) {
        this.matchOrderId = matchOrderId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchOrderState() {
        return matchOrderState;
    }

    public void setMatchOrderState(int matchOrderState) {
        this.matchOrderState = matchOrderState;
    }

    public int getIssueState() {
        return issueState;
    }

    public void setIssueState(int issueState) {
        this.issueState = issueState;
    }

    public String getCancelState() {
        return cancelState;
    }

    public void setCancelState(String cancelState) {
        this.cancelState = cancelState;
    }
}
