/*
 * Models a response that carries a status string, a message and a list of card entries, where each
 * entry holds display fields and its own list of phone entries. Data goes in only through the
 * setters and comes back out through the getters. No method computes, checks or copies anything,
 * so each getter returns exactly the object last stored, or null for a reference never set. All
 * three classes implement Serializable, so a populated instance can be serialized as long as the
 * List objects assigned to it are serializable too.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

public class MyVipCardBean implements Serializable {

    private String status;
    private String msg;
    /**
     * Null until setMemberUserCardSearchVos runs, so callers that iterate must handle that case;
     * an empty list is passed through unchanged.
     */
    private List<MemberUserCardSearchVosBean> memberUserCardSearchVos;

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

    public List<MemberUserCardSearchVosBean> getMemberUserCardSearchVos() {
        return memberUserCardSearchVos;
    }

    public void setMemberUserCardSearchVos(List<MemberUserCardSearchVosBean> memberUserCardSearchVos) {
        this.memberUserCardSearchVos = memberUserCardSearchVos;
    }

    public static class MemberUserCardSearchVosBean implements Serializable{

        private String id;
        private String logo;
        private String memberProductVenuesTitle;
        /**
         * isOwner, cardType and isGroup are ints, so a value never set reads as 0 rather than
         * null.
         */
        private int isOwner;
        private int cardType;
        private int isGroup;
        /**
         * Held as text; nothing in this class parses or compares it as a date.
         */
        private String endTime;
        private String venuesName;
        /**
         * Stored as a double, so a fractional amount is kept and an unset amount reads as 0.0.
         */
        private double cardPoint;

        private List<MobilesVosBean> mobilesVos;

        public int getIsOwner() {
            return isOwner;
        }

        public void setIsOwner(int isOwner) {
            this.isOwner = isOwner;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getMemberProductVenuesTitle() {
            return memberProductVenuesTitle;
        }

        public void setMemberProductVenuesTitle(String memberProductVenuesTitle) {
            this.memberProductVenuesTitle = memberProductVenuesTitle;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public double getCardPoint() {
            return cardPoint;
        }

        public void setCardPoint(double cardPoint) {
            this.cardPoint = cardPoint;
        }

        public List<MobilesVosBean> getMobilesVos() {
            return mobilesVos;
        }

        public void setMobilesVos(List<MobilesVosBean> mobilesVos) {
            this.mobilesVos = mobilesVos;
        }

        /**
         * Declared separately from the MobilesVosBean nested in MyVipViewBean, which has the same
         * three fields; the two are different types, so a list of one cannot be assigned to the
         * other without copying each element.
         */
        public static class MobilesVosBean implements Serializable{
            private String memberUserCardId;
            private String mobile;
            private int isEdit;

            public String getMemberUserCardId() {
                return memberUserCardId;
            }

            public void setMemberUserCardId(String memberUserCardId) {
                this.memberUserCardId = memberUserCardId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getIsEdit() {
                return isEdit;
            }

            public void setIsEdit(int isEdit) {
                this.isEdit = isEdit;
            }
        }
    }
}
