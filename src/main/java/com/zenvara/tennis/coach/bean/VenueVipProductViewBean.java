/*
 * Holds a response for a venue membership product: a status and message pair wrapping one product
 * object, which carries purchase limits, a remark, a price and a list of per-venue fee rows. Every
 * class here is a Serializable holder with getter and setter pairs and no logic, so a filled
 * instance can be written into a Bundle or Intent extra. Nesting runs from the outer response to
 * the product to its fee rows. No field is initialized, so callers walking the tree must check
 * each reference level for null.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

public class VenueVipProductViewBean implements Serializable{

    /**
     * status and msg are kept as plain Strings, and no code here reads or checks their values.
     */
    private String status;

    private String msg;

    /**
     * Stays null until set; the getter returns the stored reference unchanged.
     */
    private MemberproductvenuesvoBean memberproductvenuesvo;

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

    public MemberproductvenuesvoBean getMemberproductvenuesvo() {
        return memberproductvenuesvo;
    }

    public void setMemberproductvenuesvo(MemberproductvenuesvoBean memberproductvenuesvo) {
        this.memberproductvenuesvo = memberproductvenuesvo;
    }

    public static class MemberproductvenuesvoBean implements Serializable {

        /**
         * isGroup is an int, so it reads 0 when never set, unlike the String and List fields,
         * which read null.
         */
        private int isGroup;

        /**
         * 一天最大购买数量
         */

        private String maxDayBuyNum;

        /**
         * Both purchase limits are Strings, so a caller comparing them with counts must parse them
         * and handle null or non-numeric text first.
         */
        private String maxTotalBuyNum;

        private String remark;

        /**
         * A double that defaults to 0.0, so an unset price cannot be told apart from a zero price.
         */
        private double price;

        /**
         * 明细
         */

        private List<MemberProductVenuesFeeListVosBean> memberProductVenuesFeeListVos;

        public int getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public List<MemberProductVenuesFeeListVosBean> getMemberProductVenuesFeeListVos() {
            return memberProductVenuesFeeListVos;
        }

        /**
         * The setter keeps the caller's list reference, so later changes to that list show through
         * the getter.
         */
        public void setMemberProductVenuesFeeListVos(List<MemberProductVenuesFeeListVosBean> memberProductVenuesFeeListVos) {
            this.memberProductVenuesFeeListVos = memberProductVenuesFeeListVos;
        }

        /**
         * One fee row per venue, holding an id, the venue name and four discount fees.
         */
        public static class MemberProductVenuesFeeListVosBean  implements Serializable{

            private String id;

            /**
             * 场馆名
             */

            private String venuesName;

            /**
             * The four fees A to D are doubles defaulting to 0.0, and nothing here enforces any
             * order or relation between them.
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
    }
}
