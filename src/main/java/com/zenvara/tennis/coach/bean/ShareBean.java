/*
 * Carries the values for a share action: a title, a link, a summary, an image URL, a drawable id
 * and an app name, plus three display flags that all default to true.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * 分享实体类
 */
public class ShareBean implements Serializable{

    /*********************************标题**********************************/
    public String title ;

    public String getTitle() {
        // Caps the title at 29 chars: a 35-char title returns its first 29, while a shorter one is
        // returned as is. The title must be non-null here, since length() is called on it.
        return title.length()>29?title.substring(0, 29):title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /********************************内容链接*********************************/
    public String url ;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /*********************************内容**********************************/
    public String SUMMARY ;

    public String getSUMMARY() {
        // Applies the same kind of cap at 39 chars to the summary, with the same non-null
        // requirement.
        return SUMMARY.length()>39?SUMMARY.substring(0, 39):SUMMARY;
    }

    public void setSUMMARY(String SUMMARY) {
        this.SUMMARY = SUMMARY;
    }

    /*******************************图片URL***********************************/
    public String IMAGE_URL;

    public String getIMAGE_URL() {
        return IMAGE_URL;
    }

    public void setIMAGE_URL(String IMAGE_URL) {
        this.IMAGE_URL = IMAGE_URL;
    }

    /***********************************缩略图********************************/
    public int DRAWABLE ;

    public int getDRAWABLE() {
        return DRAWABLE;
    }

    public void setDRAWABLE(int DRAWABLE) {
        this.DRAWABLE = DRAWABLE;
    }

    /**********************************应用名称*************************************/
    public String APP_NAME = "网球班";

    public String getAPP_NAME() {
        return APP_NAME;
    }

    public void setAPP_NAME(String APP_NAME) {
        this.APP_NAME = APP_NAME;
    }

    /**
     * Prints the raw public fields, so title and SUMMARY appear untruncated, and the three isShow
     * flags are left out.
     */
    @Override
    public String toString() {
        return "ShareBean{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", SUMMARY='" + SUMMARY + '\'' +
                ", IMAGE_URL='" + IMAGE_URL + '\'' +
                ", DRAWABLE=" + DRAWABLE +
                ", APP_NAME='" + APP_NAME + '\'' +
                '}';
    }

    /**
     * These flags are public fields with no accessors and are not included in toString; each one
     * starts true.
     */
    public boolean isShowQQ = true;
    public boolean isShowWeChat = true;
    public boolean isShowMoments = true;

}
