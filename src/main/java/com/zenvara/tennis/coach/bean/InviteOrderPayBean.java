/*
 * Holds the answer to paying an invite order: status and msg strings, an invite order with its sn,
 * id and class, and an order object with no fields. The class type is reused from
 * InviteOrderSaveBean, so a change there changes what this answer can carry.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderPayBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null when the key is absent or JSON null; with no fields inside, nothing else can be read
     * from it.
     */
    private InviteOrderPayBean.SplicingorderBean splicingorder;
    private InviteOrderPayBean.InviteorderBean inviteorder;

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

    public InviteOrderPayBean.SplicingorderBean getSplicingorder() {
        return splicingorder;
    }

    public void setSplicingorder(InviteOrderPayBean.SplicingorderBean splicingorder) {
        this.splicingorder = splicingorder;
    }

    public InviteOrderPayBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(InviteOrderPayBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    public static class InviteorderBean implements Serializable {
        private String sn;



        /**
         * Typed with InviteOrderSaveBean's nested class rather than one of its own, so the id and
         * personNum it exposes come from that shared type.
         */
        private InviteOrderSaveBean.InviteorderBean.InviteClassBean inviteClass;


        public InviteOrderSaveBean.InviteorderBean.InviteClassBean getInviteClass() {

            return inviteClass;

        }


        public void setInviteClass(InviteOrderSaveBean.InviteorderBean.InviteClassBean inviteClass) {

            this.inviteClass = inviteClass;

        }


        /**
         * The order's own id, separate from the id inside inviteClass.
         */
        private String id;


        public String getId() {

            return id;

        }


        public void setId(String id) {

            this.id = id;

        }


        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }

    /**
     * No fields, so whatever the answer nests here is dropped; only null versus present survives
     * mapping.
     */
    public static class SplicingorderBean implements Serializable {

    }
}
