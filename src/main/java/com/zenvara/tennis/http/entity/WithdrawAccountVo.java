/*
 * Holds one withdrawal account: an id, the account text and an int state that reads 0 when not
 * set, with no checks.
 */
package com.zenvara.tennis.http.entity;

public class WithdrawAccountVo {

    private String id;
    private String account;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
