/*
 * Holds a payment status reply as three strings; it does not implement Serializable, and
 * trans_stat keeps its underscore in getTrans_stat and setTrans_stat.
 */
package com.zenvara.tennis.coach.bean;

public class PayStatusBean {

    private String trans_stat;
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTrans_stat() {
        return trans_stat;
    }

    public void setTrans_stat(String trans_stat) {
        this.trans_stat = trans_stat;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
