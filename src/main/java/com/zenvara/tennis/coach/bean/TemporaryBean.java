package com.zenvara.tennis.coach.bean;

/**
 * What a payment screen hands to the success screen after it (BasMesage.temporaryBean): the
 * order reference (values) and whether it is an order id or sn (type), the tab to go back to
 * (baseIndex) and which flow it came from (ma).
 */
public class TemporaryBean {
    private String type;
    private String values;
    private int baseIndex;
    private int ma;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public int getBaseIndex() {
        return baseIndex;
    }

    public void setBaseIndex(int baseIndex) {
        this.baseIndex = baseIndex;
    }

    public int getMa() {
        return ma;
    }

    public void setMa(int ma) {
        this.ma = ma;
    }
}
