/*
 * Holds a wallet balance reply with an int status, a message and the money as a double. It
 * implements Serializable itself rather than extending Result.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class WalletResult implements Serializable {

    /**
     * An int here, while VenuesResultList keeps status as a String, so the checks differ.
     */
    private int status;
    private String msg;
    private double money;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

}
