/*
 * A plain holder for one video of the business-study course; each value is stored and returned as
 * given, with no checks.
 */
package com.syvolio.main.entity.bean;

/**
 * 经营学习的一节视频：序号、地址与是否已解锁（openState）
 */
public class OperationStudyVideoBean {
    private String cityTennisStudyItemId;
    private int num;
    private String url;
    /**
     * Stored as a raw int that this class never reads, so deciding which value means unlocked is
     * left to the code that uses it.
     */
    private int openState;

    public String getCityTennisStudyItemId() {
        return cityTennisStudyItemId;
    }

    public void setCityTennisStudyItemId(String cityTennisStudyItemId) {
        this.cityTennisStudyItemId = cityTennisStudyItemId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }
}
