/*
 * Extends Result with a single list of WalletBillVos, which is held by reference.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class WallStatementResult extends Result {
    private List<WalletBillVos> billVos;

    public List<WalletBillVos> getBillVos() {
        return billVos;
    }

    public void setBillVos(List<WalletBillVos> billVos) {
        this.billVos = billVos;
    }

}
