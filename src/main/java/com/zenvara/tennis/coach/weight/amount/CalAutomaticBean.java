/*
 * Gson model of one server answer, with a status and msg at the top and a skucalvo object holding
 * two discount fees, a price, a member-state number and a list of card orders. Each card order
 * carries an id, a skuPrice, a leftPoint text, a nested card object with a name, and an isChecked
 * flag with its own setter, so a screen can mark rows on the same objects it reads. Every class
 * implements Serializable, so the whole tree can travel in an Intent or Bundle as one object.
 */
package com.zenvara.tennis.coach.weight.amount;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CalAutomaticBean implements Serializable {

    private String status;
    private CalAutomaticBean.SkucalvoBean skucalvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CalAutomaticBean.SkucalvoBean getSkucalvo() {
        return skucalvo;
    }

    public void setSkucalvo(CalAutomaticBean.SkucalvoBean skucalvo) {
        this.skucalvo = skucalvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The nested classes are static, so Gson can build them without an outer instance. Each one is
     * Serializable because Java serialization fails on any reachable object that is not.
     */
    public static class SkucalvoBean implements Serializable {

        private int memberDiscountFee;
        /**
         * Gson matches fields by their Java names, so each field name is the exact JSON key it
         * reads. Renaming this one, spelling included, stops its value from arriving.
         */
        private int businessDiscontFee;
        /**
         * Null, not an empty list, when the answer has no such key, so readers must check before
         * iterating.
         */
        private List<CalAutomaticBean.VenuesCardOrderSearchVosBean> venuesCardOrderSearchVos;
        /**
         * price arrives as text while skuPrice in each card order is a double, so price must be
         * parsed before any arithmetic.
         */
        private String price;

        public int getMemberDiscountFee() {
            return memberDiscountFee;
        }

        public void setMemberDiscountFee(int memberDiscountFee) {
            this.memberDiscountFee = memberDiscountFee;
        }

        public int getBusinessDiscontFee() {
            return businessDiscontFee;
        }

        public void setBusinessDiscontFee(int businessDiscontFee) {
            this.businessDiscontFee = businessDiscontFee;
        }

        public List<CalAutomaticBean.VenuesCardOrderSearchVosBean> getVenuesCardOrderSearchVos() {
            return venuesCardOrderSearchVos;
        }

        public void setVenuesCardOrderSearchVos(List<CalAutomaticBean.VenuesCardOrderSearchVosBean> venuesCardOrderSearchVos) {
            this.venuesCardOrderSearchVos = venuesCardOrderSearchVos;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        private int skuMemberState;

        public int getSkuMemberState() {
            return skuMemberState;
        }

        public void setSkuMemberState(int skuMemberState) {
            this.skuMemberState = skuMemberState;
        }
    }

    public static class VenuesCardOrderSearchVosBean implements Serializable {

        /**
         * A key absent from the JSON leaves its field at the Java default: false here, 0 for the
         * ints, 0.0 for skuPrice, and null for the Strings and objects.
         */
        private boolean isChecked;
        private CalAutomaticBean.VenuesCardOrderSearchVosBean.VenuesCardSearchVoBean venuesCardSearchVo;
        private String leftPoint;
        private String id;
        private double skuPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public CalAutomaticBean.VenuesCardOrderSearchVosBean.VenuesCardSearchVoBean getVenuesCardSearchVo() {
            return venuesCardSearchVo;
        }

        public void setVenuesCardSearchVo(CalAutomaticBean.VenuesCardOrderSearchVosBean.VenuesCardSearchVoBean venuesCardSearchVo) {
            this.venuesCardSearchVo = venuesCardSearchVo;
        }

        public String getLeftPoint() {
            return leftPoint;
        }

        public void setLeftPoint(String leftPoint) {
            this.leftPoint = leftPoint;
        }

        public static class VenuesCardSearchVoBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

}
