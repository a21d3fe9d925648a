/*
 * Holds a flat payment reply: status, sn, amount, product name and creation time as strings, an
 * int state and an empty extras holder, each with a bare getter and setter. Nothing is converted,
 * so amount must be parsed before any arithmetic.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class PingPayBean implements Serializable {

    private String status;
    private String sn;
    private String amount;
    private String productName;
    private String addTime;
    /**
     * state reads 0 when never set, the same as a genuine state of 0.
     */
    private int state;
    private PingPayBean.ExtrasBean extras;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public PingPayBean.ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(PingPayBean.ExtrasBean extras) {
        this.extras = extras;
    }

    /**
     * No fields, so an instance shows only that extras was present.
     */
    public static class ExtrasBean implements Serializable {

    }
}
