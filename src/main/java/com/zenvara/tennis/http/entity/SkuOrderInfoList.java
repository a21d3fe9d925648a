/*
 * Result holding one SkuinfovoBean that describes bookable courts: a list of hour labels and, for
 * each court type, a CourtTypeNumVosBean. Each of those entries has a type and name, num and
 * chooseNum counts, a title, a price, soule and memberDiscountFee. Only the court-type entries
 * implement Serializable; SkuinfovoBean and the outer class do not.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class SkuOrderInfoList extends Result {

    private SkuinfovoBean skuinfovo;

    public SkuinfovoBean getSkuinfovo() {
        return skuinfovo;
    }

    public void setSkuinfovo(SkuinfovoBean skuinfovo) {
        this.skuinfovo = skuinfovo;
    }

    public static class SkuinfovoBean {

        /**
         * Hours are plain strings kept in the given order; nothing here ties an hour to a court
         * type.
         */
        private List<String> hours;
        private List<CourtTypeNumVosBean> courtTypeNumVos;

        public List<String> getHours() {
            return hours;
        }

        public void setHours(List<String> hours) {
            this.hours = hours;
        }

        public List<CourtTypeNumVosBean> getCourtTypeNumVos() {
            return courtTypeNumVos;
        }

        public void setCourtTypeNumVos(List<CourtTypeNumVosBean> courtTypeNumVos) {
            this.courtTypeNumVos = courtTypeNumVos;
        }

        public static class CourtTypeNumVosBean implements Serializable {

            private String type;
            private String typeName;
            /**
             * num and chooseNum are Strings, so comparing or adding them needs Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text; as text, "10"
             * compares less than "9".
             */
            private String num;
            private String chooseNum;
            private String title;
            private double price;
            /**
             * soule is an int that reads 0 when never set.
             */
            private int soule;
            /**
             * memberDiscountFee sits beside price as a separate double; no member price is
             * computed here.
             */
            private double memberDiscountFee;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getChooseNum() {
                return chooseNum;
            }

            public void setChooseNum(String chooseNum) {
                this.chooseNum = chooseNum;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSoule() {
                return soule;
            }

            public void setSoule(int soule) {
                this.soule = soule;
            }

            public double getMemberDiscountFee() {
                return memberDiscountFee;
            }

            public void setMemberDiscountFee(double memberDiscountFee) {
                this.memberDiscountFee = memberDiscountFee;
            }

        }
    }
}
