/*
 * Holds one invite-order reply: status and msg text plus three nested objects, namely the order
 * (inviteorder), a view summary (inviteorderviewvo) and class details (inviteclassvo). Every
 * getter returns its field as stored and every setter overwrites it, with no checks. A field that
 * is never set stays null, or 0 for the int num. The outer class and its three nested types all
 * implement Serializable, so the whole tree can go through Java serialization together.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderViewOrderBean implements Serializable {

    /**
     * Overall status text of the reply, kept apart from the state field inside InviteclassvoBean.
     */
    private String status;
    private InviteOrderViewOrderBean.InviteorderBean inviteorder;
    private String msg;
    /**
     * Typed as a plain String, not a list, so whatever it receives is kept as one piece of text.
     */
    private String promotionProductVenuesListVos;
    private InviteOrderViewOrderBean.InviteorderviewvoBean inviteorderviewvo;
    private InviteOrderViewOrderBean.InviteclassvoBean inviteclassvo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InviteOrderViewOrderBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(InviteOrderViewOrderBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPromotionProductVenuesListVos() {
        return promotionProductVenuesListVos;
    }

    public void setPromotionProductVenuesListVos(String promotionProductVenuesListVos) {
        this.promotionProductVenuesListVos = promotionProductVenuesListVos;
    }

    public InviteOrderViewOrderBean.InviteorderviewvoBean getInviteorderviewvo() {
        return inviteorderviewvo;
    }

    public void setInviteorderviewvo(InviteOrderViewOrderBean.InviteorderviewvoBean inviteorderviewvo) {
        this.inviteorderviewvo = inviteorderviewvo;
    }

    public InviteOrderViewOrderBean.InviteclassvoBean getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(InviteOrderViewOrderBean.InviteclassvoBean inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

    /**
     * Class details for the invite. Every value here is a String, counts and times included, so
     * callers that need numbers must parse them and handle null.
     */
    public static class InviteclassvoBean implements Serializable {


        private String needPersonNum;


        public String getNeedPersonNum() {

            return needPersonNum;

        }


        public void setNeedPersonNum(String needPersonNum) {

            this.needPersonNum = needPersonNum;

        }


        private String inviteOrderId;


        public String getInviteOrderId() {

            return inviteOrderId;

        }


        public void setInviteOrderId(String inviteOrderId) {

            this.inviteOrderId = inviteOrderId;

        }


        private String state;


        public String getState() {

            return state;

        }


        public void setState(String state) {

            this.state = state;

        }


        private String venuesName;


        public String getVenuesName() {

            return venuesName;

        }


        public void setVenuesName(String venuesName) {

            this.venuesName = venuesName;

        }


        private String productName;


        public String getProductName() {

            return productName;

        }


        public void setProductName(String productName) {

            this.productName = productName;

        }


        private String num;


        public String getNum() {

            return num;

        }


        public void setNum(String num) {

            this.num = num;

        }


        private String sn;


        public String getSn() {

            return sn;

        }


        public void setSn(String sn) {

            this.sn = sn;

        }


        private String addTime;


        public String getAddTime() {

            return addTime;

        }


        public void setAddTime(String addTime) {

            this.addTime = addTime;

        }


        /**
         * Kept as text like the other fields; nothing in this class converts it to a number or
         * counts it down.
         */
        private String countdownTimes;


        public String getCountdownTimes() {

            return countdownTimes;

        }


        public void setCountdownTimes(String countdownTimes) {

            this.countdownTimes = countdownTimes;

        }


        /**
         * Entries reuse the nested user type from MyZuBanInfoBean rather than a type declared
         * here, so changing that class changes what this list holds. The setter stores the given
         * list reference itself, so later edits to that list show through the getter.
         */
        private List<com.zenvara.tennis.coach.bean.MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean> userDetailsVos;


        public List<com.zenvara.tennis.coach.bean.MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean> getUserDetailsVos() {

            return userDetailsVos;

        }


        public void setUserDetailsVos(List<com.zenvara.tennis.coach.bean.MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean> userDetailsVos) {

            this.userDetailsVos = userDetailsVos;

        }

    }

    /**
     * Minimal order record that keeps only its id and inviteClass.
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
     * Unlike num in InviteclassvoBean, num here is an int. It therefore reads 0 when never set,
     * not null, and callers cannot tell an unset value from a real zero.
     */
    public static class InviteorderviewvoBean implements Serializable {


        private int num;


        public int getNum() {

            return num;

        }


        public void setNum(int num) {

            this.num = num;

        }


        private String inviteClassId;


        public String getInviteClassId() {

            return inviteClassId;

        }


        public void setInviteClassId(String inviteClassId) {

            this.inviteClassId = inviteClassId;

        }

    }
}
