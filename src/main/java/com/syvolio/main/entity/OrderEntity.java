/*
 * Carries one order as the server describes it: its number, names, address, money fields, counts,
 * state codes, and two optional nested search records, one for a product item and one for a
 * competition. Every field is a plain value with a getter and setter. A reply that omits a field
 * therefore leaves strings and objects null and numbers zero. Code reading an order has to
 * null-check the nested records and the payment text before using them.
 */
package com.syvolio.main.entity;

import com.zenvara.tennis.bean.CityTennisProductItemSearchVo;
import com.zenvara.tennis.bean.CompetitionSearchVo;

/**
 * 订单：下单结果（sn、金额、支付渠道 channel 与支付参数 dougongJson）及"我的订单"列表项
 */
public class OrderEntity {
    private String sn;
    private String name;
    private String title;
    private String address;
    /**
     * Money is held as a double, so a value such as 0.1 is stored only approximately; format it
     * for display rather than printing the raw number.
     */
    private double amount;
    private double price;
    private int num;
    private int state;
    /**
     * saleChannel is an int code while channel is a string. They are separate fields, and neither
     * is derived from the other.
     */
    private int saleChannel;
    private String channel;
    private String delivery;
    /**
     * The payment parameters arrive as one raw string. This class does not parse it, so the caller
     * must decode it before the payment step.
     */
    private String dougongJson;
    private CityTennisProductItemSearchVo cityTennisProductItemSearchVo;
    private CompetitionSearchVo competitionSearchVo;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(int saleChannel) {
        this.saleChannel = saleChannel;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDougongJson() {
        return dougongJson;
    }

    public void setDougongJson(String dougongJson) {
        this.dougongJson = dougongJson;
    }

    public CityTennisProductItemSearchVo getCityTennisProductItemSearchVo() {
        return cityTennisProductItemSearchVo;
    }

    public void setCityTennisProductItemSearchVo(CityTennisProductItemSearchVo cityTennisProductItemSearchVo) {
        this.cityTennisProductItemSearchVo = cityTennisProductItemSearchVo;
    }

    public CompetitionSearchVo getCompetitionSearchVo() {
        return competitionSearchVo;
    }

    public void setCompetitionSearchVo(CompetitionSearchVo competitionSearchVo) {
        this.competitionSearchVo = competitionSearchVo;
    }
}
