/*
 * Plain data holder for one study item in the home-screen study section. It carries display
 * fields, coded int settings and a list of video beans, and only offers getters and setters. No
 * value is checked, so an int code that the source leaves out reads as 0, which matches none of
 * the documented codes.
 */
package com.syvolio.main.entity;

import com.syvolio.main.entity.bean.OperationStudyVideoBean;

import java.util.List;

/**
 * 首页-研习精修数据
 */

public class OperationStudyEntity {

    /**
     * The id is kept as a String, so comparisons between ids must use equals rather than ==.
     */
    private String id;
    private String iverticalImg;
    private String title;
    private int type;//1=上下册（显示封面），2=上册（显示统一），3=下册
    private int tollType;//1=免费；2=付费；3不同状态
    private int albumType;//1非批量购买专辑，2批量购买专辑
    private String shareImg;
    private String discription;
    /**
     * This is an int while maxNum is a String, so comparing a purchase count with maxNum means
     * parsing maxNum first.
     */
    private int joinScore;//参与价格
    /**
     * This can be null or non-numeric, because nothing here parses or checks it.
     */
    private String maxNum;//最大购买数量
    private String tag;//标签
    /**
     * This is 0 until set, which cannot be told apart from a real count of zero.
     */
    private int readNum;//阅读数
    private String url;
    private int platformMemberStatus;//1 不翻墙 2 翻墙 3 不区分
    /**
     * This is null until set; callers should check for null before iterating.
     */
    private List<OperationStudyVideoBean> cityTennisStudyItemListVoList;
    /**
     * 销售渠道(1=海外，2=大陆，3=香港台湾，21=海外/大陆，23=大陆/香港台湾，13=海外/香港台湾，123=全部)
     */
    private String saleChannel;

    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIverticalImg() {
        return iverticalImg;
    }

    public void setIverticalImg(String iverticalImg) {
        this.iverticalImg = iverticalImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTollType() {
        return tollType;
    }

    public void setTollType(int tollType) {
        this.tollType = tollType;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public int getJoinScore() {
        return joinScore;
    }

    public void setJoinScore(int joinScore) {
        this.joinScore = joinScore;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public int getPlatformMemberStatus() {
        return platformMemberStatus;
    }

    public void setPlatformMemberStatus(int platformMemberStatus) {
        this.platformMemberStatus = platformMemberStatus;
    }

    public List<OperationStudyVideoBean> getCityTennisStudyItemListVoList() {
        return cityTennisStudyItemListVoList;
    }

    public void setCityTennisStudyItemListVoList(List<OperationStudyVideoBean> cityTennisStudyItemListVoList) {
        this.cityTennisStudyItemListVoList = cityTennisStudyItemListVoList;
    }
}
