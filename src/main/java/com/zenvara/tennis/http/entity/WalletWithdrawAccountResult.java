/*
 * Extends Result with one WithdrawAccountVo field, which stays null until its setter runs.
 */
package com.zenvara.tennis.http.entity;

public class WalletWithdrawAccountResult extends Result{

    private WithdrawAccountVo withdrawaccountvo;

    public WithdrawAccountVo getWithdrawaccountvo() {
        return withdrawaccountvo;
    }

    public void setWithdrawaccountvo(WithdrawAccountVo withdrawaccountvo) {
        this.withdrawaccountvo = withdrawaccountvo;
    }

}
