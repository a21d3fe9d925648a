/*
 * Describes one city training activity for both its detail page and its list rows: text fields,
 * image variants, prices as strings, several int status codes, and two optional lists of activity
 * items. All fields are plain values behind getters and setters; unset strings and lists stay null
 * and unset ints read 0. Implementing Serializable lets the whole object be written with Java
 * serialization, which works only if each object in the two item lists is serializable too. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing a
 * field stops older serialized copies from being read back.
 */
package com.syvolio.main.entity;

import com.syvolio.main.entity.bean.TrainingActivityInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 同城培训活动：详情与列表项；saleChannel "3" 青苗专享、"4" 成长值申领、"5" 原价，其余按会员价；
 * cityTennisActivityItemVos / cityTennisActivityItemSearchVos 为可选的活动项；hasBought 1 为已兑换
 */
public class TrainingEntity implements Serializable {
    private String id;
    private String title;
    private String img;
    private int imgType;
    private String iverticalImg;
    private String shareImg;
    /**
     * Java serialization matches fields by name, so renaming fields such as discription or
     * iverticalImg changes the serialized form.
     */
    private String discription;
    private String claim;
    private String cycle;
    private String address;
    private String cityName;
    private String mobile;
    private String tag;
    /**
     * price and memberPrice are strings, so they show exactly as sent. Comparing or adding them
     * needs parsing first, and a missing price is null rather than zero.
     */
    private String price;
    private String memberPrice;
    /**
     * joinScore, growth and state are ints. A reply that omits them gives 0, which cannot be told
     * apart from a real zero.
     */
    private int joinScore;
    private int growth;
    private int state;
    /**
     * saleChannel and realSaleChannel are separate strings, and nothing here keeps them equal, so
     * pricing code must pick the one it means. Compare with equals, e.g. "3".equals(saleChannel),
     * since == on strings tests identity; this form also stays false when the field is null.
     */
    private String saleChannel;
    private String realSaleChannel;
    private int qingmiaoType;
    private int platformMemberStatus;
    /**
     * An unset value reads 0, so an omitted flag counts the same as not bought under the class
     * comment's rule.
     */
    private int hasBought;
    /**
     * These are two lists of the same item type under different names, and either may be null, so
     * check before iterating. The setters keep the caller's list itself, so later changes to that
     * list show through the getter.
     */
    private List<TrainingActivityInfoBean> cityTennisActivityItemVos;
    private List<TrainingActivityInfoBean> cityTennisActivityItemSearchVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getIverticalImg() {
        return iverticalImg;
    }

    public void setIverticalImg(String iverticalImg) {
        this.iverticalImg = iverticalImg;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getJoinScore() {
        return joinScore;
    }

    public void setJoinScore(int joinScore) {
        this.joinScore = joinScore;
    }

    public int getGrowth() {
        return growth;
    }

    public void setGrowth(int growth) {
        this.growth = growth;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public String getRealSaleChannel() {
        return realSaleChannel;
    }

    public void setRealSaleChannel(String realSaleChannel) {
        this.realSaleChannel = realSaleChannel;
    }

    public int getQingmiaoType() {
        return qingmiaoType;
    }

    public void setQingmiaoType(int qingmiaoType) {
        this.qingmiaoType = qingmiaoType;
    }

    public int getPlatformMemberStatus() {
        return platformMemberStatus;
    }

    public void setPlatformMemberStatus(int platformMemberStatus) {
        this.platformMemberStatus = platformMemberStatus;
    }

    public int getHasBought() {
        return hasBought;
    }

    public void setHasBought(int hasBought) {
        this.hasBought = hasBought;
    }

    public List<TrainingActivityInfoBean> getCityTennisActivityItemVos() {
        return cityTennisActivityItemVos;
    }

    public void setCityTennisActivityItemVos(List<TrainingActivityInfoBean> cityTennisActivityItemVos) {
        this.cityTennisActivityItemVos = cityTennisActivityItemVos;
    }

    public List<TrainingActivityInfoBean> getCityTennisActivityItemSearchVos() {
        return cityTennisActivityItemSearchVos;
    }

    public void setCityTennisActivityItemSearchVos(List<TrainingActivityInfoBean> cityTennisActivityItemSearchVos) {
        this.cityTennisActivityItemSearchVos = cityTennisActivityItemSearchVos;
    }

    /** The activity item chosen for this activity when it is listed under a teaching plan. */
    private String selectedItemId;

    /**
     * Null until a selection is stored. Replacing either item list does not clear it.
     */
    public String getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(String selectedItemId) {
        this.selectedItemId = selectedItemId;
    }
}
