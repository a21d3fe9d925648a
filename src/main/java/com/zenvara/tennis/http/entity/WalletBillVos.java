/*
 * Holds one wallet bill row: serial number, name, time and amount are all text, and type and
 * dealType are int codes that read 0 when unset.
 */
package com.zenvara.tennis.http.entity;

public class WalletBillVos {

    private String sn;
    private String name;
    private String addTime;
    /**
     * Text, not a number, so any sum needs parsing first, for example new BigDecimal("12.50").
     */
    private String amount;
    private int type;
    private int dealType;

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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

}
