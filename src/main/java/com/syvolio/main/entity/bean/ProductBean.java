package com.syvolio.main.entity.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 装备教具商品：type 1 普通、2 会员价、3 拼购（status 2 为拼购已结束，totalNum/total 为拼购热度）；
 * count 为下单数量，合计按 price / memberPrice 乘以 count
 */
public class ProductBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String shareImg;
    private String description;
    private String unit;
    private String price;
    private String memberPrice;
    private int type;
    private int status;
    private int platformMemberStatus;
    private long countdownTimes;
    private float totalNum;
    private float total;
    /**
     * Starts at 1, so a new bean's totals equal the price of one unit. Nothing stops count being
     * set to 0 or a negative value, and 0 makes both totals 0.
     */
    private int count = 1;
    private List<CityTennisProductOrderSearchVos> cityTennisProductOrderSearchVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlatformMemberStatus() {
        return platformMemberStatus;
    }

    public void setPlatformMemberStatus(int platformMemberStatus) {
        this.platformMemberStatus = platformMemberStatus;
    }

    public long getCountdownTimes() {
        return countdownTimes;
    }

    public void setCountdownTimes(long countdownTimes) {
        this.countdownTimes = countdownTimes;
    }

    public float getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(float totalNum) {
        this.totalNum = totalNum;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 原价合计 price × count
     */
    public double getTotalOriginalPrice() {
        // Example: price "12.5" with count 3 gives 37.5. A null or empty price counts as 0, so the
        // total is 0 whatever count is.
        return toDouble(price) * count;
    }

    /**
     * 会员价合计 memberPrice × count
     */
    public double getTotalVIPPrice() {
        // Works like the original-price total but uses memberPrice, so "9.9" with count 2 gives
        // about 19.8 after double rounding. Nothing here checks the buyer's member status.
        return toDouble(memberPrice) * count;
    }

    public List<CityTennisProductOrderSearchVos> getCityTennisProductOrderSearchVos() {
        return cityTennisProductOrderSearchVos;
    }

    public void setCityTennisProductOrderSearchVos(List<CityTennisProductOrderSearchVos> cityTennisProductOrderSearchVos) {
        this.cityTennisProductOrderSearchVos = cityTennisProductOrderSearchVos;
    }

    /**
     * Null and empty both give 0 through TextUtils.isEmpty. Any other text goes to
     * Double.parseDouble, which throws NumberFormatException on input such as "abc", so a bad
     * price string makes either total method throw.
     */
    private static double toDouble(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    /**
     * 拼购订单（商品详情的拼购轮播）
     */
    public static class CityTennisProductOrderSearchVos implements Serializable {
    }
}
