/*
 * Carries the answer to paying for a splicing order. Gson fills status and msg, an optional
 * splicingorder object with its serial number, and an optional inviteorder object with an id and
 * class. Each nested object stays null when its key is missing, so each needs a null check before
 * use.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SplicingOrderPayBean implements Serializable {

    private String status;
    private String msg;
    private SplicingOrderPayBean.SplicingorderBean splicingorder;
    private SplicingOrderPayBean.InviteorderBean inviteorder;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SplicingOrderPayBean.SplicingorderBean getSplicingorder() {
        return splicingorder;
    }

    public void setSplicingorder(SplicingOrderPayBean.SplicingorderBean splicingorder) {
        this.splicingorder = splicingorder;
    }

    public SplicingOrderPayBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(SplicingOrderPayBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    /**
     * Field declarations sit between the accessors here. Gson binds by field name, not position,
     * so their order has no effect on parsing.
     */
    public static class InviteorderBean implements Serializable {


        private String inviteClass;


        public String getInviteClass() {

            return inviteClass;

        }


        public void setInviteClass(String inviteClass) {

            this.inviteClass = inviteClass;

        }


        private String id;


        public String getId() {

            return id;

        }


        public void setId(String id) {

            this.id = id;

        }

    }

    /**
     * Separate from the classes of the same name in SplicingOrderSaveBean and
     * SplicingOrderViewBean. They are distinct types even though their names match.
     */
    public static class SplicingorderBean implements Serializable {
        private String sn;



        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
