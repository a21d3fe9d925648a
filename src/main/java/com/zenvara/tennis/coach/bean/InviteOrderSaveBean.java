/*
 * Holds the answer to saving an invite order: status and msg, the saved order with its class, a
 * view of the order, a class detail object and two string-typed extra values. Its nested
 * InviteorderBean.InviteClassBean is also the class type used by InviteOrderPayBean and
 * InviteOrderViewBean, so edits to it reach those answers as well. Each value is matched to a JSON
 * key of the same name; absent keys leave Strings and objects null and ints 0.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderSaveBean implements Serializable {

    private String status;
    /**
     * Typed as a String, like couponVos below, so the answer must hold a string, number or null at
     * this key; an array or object here makes mapping fail for the whole answer.
     */
    private String promotionProductVenuesListVos;
    private String msg;
    private InviteOrderSaveBean.InviteorderBean inviteorder;
    /**
     * Null unless the answer includes this view object.
     */
    private InviteOrderSaveBean.InviteorderviewvoBean inviteorderviewvo;
    private InviteOrderSaveBean.InviteclassvoBean inviteclassvo;
    private String couponVos;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPromotionProductVenuesListVos() {
        return promotionProductVenuesListVos;
    }

    public void setPromotionProductVenuesListVos(String promotionProductVenuesListVos) {
        this.promotionProductVenuesListVos = promotionProductVenuesListVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InviteOrderSaveBean.InviteorderBean getInviteorder() {
        return inviteorder;
    }

    public void setInviteorder(InviteOrderSaveBean.InviteorderBean inviteorder) {
        this.inviteorder = inviteorder;
    }

    public InviteOrderSaveBean.InviteorderviewvoBean getInviteorderviewvo() {
        return inviteorderviewvo;
    }

    public void setInviteorderviewvo(InviteOrderSaveBean.InviteorderviewvoBean inviteorderviewvo) {
        this.inviteorderviewvo = inviteorderviewvo;
    }

    public InviteOrderSaveBean.InviteclassvoBean getInviteclassvo() {
        return inviteclassvo;
    }

    public void setInviteclassvo(InviteOrderSaveBean.InviteclassvoBean inviteclassvo) {
        this.inviteclassvo = inviteclassvo;
    }

    public String getCouponVos() {
        return couponVos;
    }

    public void setCouponVos(String couponVos) {
        this.couponVos = couponVos;
    }

    /**
     * Class details; needPersonNum, num and state are Strings here, so a JSON number arrives as
     * its text and must be parsed before counting or comparing.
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
         * countdownTimes is kept as raw text; this class does no parsing or timing.
         */
        private String countdownTimes;


        public String getCountdownTimes() {

            return countdownTimes;

        }


        public void setCountdownTimes(String countdownTimes) {

            this.countdownTimes = countdownTimes;

        }


        /**
         * Elements use a nested type of MyZuBanInfoBean, so changes to that class change what this
         * list can hold and whether it serializes.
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
     * The saved order; its class lives one level down in inviteClass.
     */
    public static class InviteorderBean implements Serializable {


        /**
         * Null when the order has no inviteClass object in the answer.
         */
        private InviteClassBean inviteClass;


        public InviteClassBean getInviteClass() {

            return inviteClass;

        }


        public void setInviteClass(InviteClassBean inviteClass) {

            this.inviteClass = inviteClass;

        }


        /** The class (组班) the order joins; the pay screen reads its id. */
        public static class InviteClassBean implements Serializable {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * An int, unlike the String counts in InviteclassvoBean; 0 when the key is missing.
             */
            private int personNum;

            public int getPersonNum() {
                return personNum;
            }

            public void setPersonNum(int personNum) {
                this.personNum = personNum;
            }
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

    }

    /**
     * A small view of the order carrying the count and the class id, both as strings.
     */
    public static class InviteorderviewvoBean implements Serializable {


        private String num;


        public String getNum() {

            return num;

        }


        public void setNum(String num) {

            this.num = num;

        }


        /**
         * Plain string id; nothing here ties it to inviteClass.id, so any match between them comes
         * from the answer itself.
         */
        private String inviteClassId;


        public String getInviteClassId() {

            return inviteClassId;

        }


        public void setInviteClassId(String inviteClassId) {

            this.inviteClassId = inviteClassId;

        }

    }
}
