/*
 * Models a response holding a status string, a message and one detailed card record. The record
 * nests two lists, one of fee rows and one of phone entries, each in its own Serializable class,
 * and every level is filled and read only through plain setters and getters. The card's endTime
 * field is reachable under two property names, endTime and months, so whichever of the two setters
 * ran last decides what both getters return. Nothing here validates, converts or copies values;
 * unset references read as null and unset numbers as 0.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

public class MyVipViewBean implements Serializable{

    private String status;
    private String msg;
    /**
     * A single record rather than a list; it stays null until setMemberusercardvo is called, so
     * callers must check it before reading nested fields.
     */
    private MemberusercardvoBean memberusercardvo;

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

    public MemberusercardvoBean getMemberusercardvo() {
        return memberusercardvo;
    }

    public void setMemberusercardvo(MemberusercardvoBean memberusercardvo) {
        this.memberusercardvo = memberusercardvo;
    }

    public static class MemberusercardvoBean implements Serializable{
        private String id;
        private String logo;
        private String venuesName;
        private String memberProductVenuesTitle;
        /**
         * The only backing field for both getEndTime and getMonths; there is no separate months
         * field.
         */
        private String endTime;
        private double cardPoint;
        private String username;
        /**
         * cardType and isGroup are ints, so either one reads as 0 when the data never set it.
         */
        private int cardType;
        private int isGroup;
        /**
         * dayBuyNum, totalBuyNum and their max counterparts are kept as Strings, so comparing a
         * count with its maximum needs parsing by the caller; this class does not relate them in
         * any way.
         */
        private String dayBuyNum;
        private String totalBuyNum;
        private String maxDayBuyNum;
        private String maxTotalBuyNum;
        private String remark;
        /**
         * Both lists start null and are stored and returned as the same list object given to the
         * setter, so changes made through a returned list show up in this record.
         */
        private List<MemberProductVenuesFeeListVosBean> memberProductVenuesFeeListVos;
        private List<MobilesVosBean> mobilesVos;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        // months shares its value with endTime
        public String getMonths() {
            return endTime;
        }

        /**
         * Writes endTime, so it and setEndTime overwrite each other: setEndTime("A") followed by
         * setMonths("B") leaves getEndTime() and getMonths() both returning "B".
         */
        public void setMonths(String endTime) {
            this.endTime = endTime;
        }

        public double getCardPoint() {
            return cardPoint;
        }

        public void setCardPoint(double cardPoint) {
            this.cardPoint = cardPoint;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public String getDayBuyNum() {
            return dayBuyNum;
        }

        public void setDayBuyNum(String dayBuyNum) {
            this.dayBuyNum = dayBuyNum;
        }

        public String getTotalBuyNum() {
            return totalBuyNum;
        }

        public void setTotalBuyNum(String totalBuyNum) {
            this.totalBuyNum = totalBuyNum;
        }

        public String getMaxDayBuyNum() {
            return maxDayBuyNum;
        }

        public void setMaxDayBuyNum(String maxDayBuyNum) {
            this.maxDayBuyNum = maxDayBuyNum;
        }

        public String getMaxTotalBuyNum() {
            return maxTotalBuyNum;
        }

        public void setMaxTotalBuyNum(String maxTotalBuyNum) {
            this.maxTotalBuyNum = maxTotalBuyNum;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<MemberProductVenuesFeeListVosBean> getMemberProductVenuesFeeListVos() {
            return memberProductVenuesFeeListVos;
        }

        public void setMemberProductVenuesFeeListVos(List<MemberProductVenuesFeeListVosBean> memberProductVenuesFeeListVos) {
            this.memberProductVenuesFeeListVos = memberProductVenuesFeeListVos;
        }

        public List<MobilesVosBean> getMobilesVos() {
            return mobilesVos;
        }

        public void setMobilesVos(List<MobilesVosBean> mobilesVos) {
            this.mobilesVos = mobilesVos;
        }

        /**
         * One fee row: an id and names held as text plus four discount amounts.
         */
        public static class MemberProductVenuesFeeListVosBean implements Serializable{

            private String id;
            private String cityName;
            private String venuesName;
            /**
             * The four discount amounts are independent doubles with no relation enforced between
             * them; any that are not set read as 0.0.
             */
            private double discountFeeA;
            private double discountFeeB;
            private double discountFeeC;
            private double discountFeeD;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getVenuesName() {
                return venuesName;
            }

            public void setVenuesName(String venuesName) {
                this.venuesName = venuesName;
            }

            public double getDiscountFeeA() {
                return discountFeeA;
            }

            public void setDiscountFeeA(double discountFeeA) {
                this.discountFeeA = discountFeeA;
            }

            public double getDiscountFeeB() {
                return discountFeeB;
            }

            public void setDiscountFeeB(double discountFeeB) {
                this.discountFeeB = discountFeeB;
            }

            public double getDiscountFeeC() {
                return discountFeeC;
            }

            public void setDiscountFeeC(double discountFeeC) {
                this.discountFeeC = discountFeeC;
            }

            public double getDiscountFeeD() {
                return discountFeeD;
            }

            public void setDiscountFeeD(double discountFeeD) {
                this.discountFeeD = discountFeeD;
            }
        }

        /**
         * Has the same fields as the MobilesVosBean nested in MyVipCardBean but is a distinct
         * type, so lists of the two cannot be mixed without copying elements.
         */
        public static class MobilesVosBean implements Serializable{

            private String memberUserCardId;
            private String mobile;
            /**
             * An int flag, so it reads as 0 when the data never set it.
             */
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
