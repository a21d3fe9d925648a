/*
 * Holds a list of splicing orders. Gson turns each element of the splicingOrderSearchVos array
 * into a SplicingOrderSearchVosBean carrying that order's identifiers, names, count, price and
 * state. Unlike the paged beans here, this answer has no totalPage field, so any totalPage key is
 * ignored.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SplicingOrderSearchBean implements Serializable {

    /**
     * Null when the key is missing and empty for an empty array; both cases need handling before
     * indexing.
     */
    private List<SplicingOrderSearchBean.SplicingOrderSearchVosBean> splicingOrderSearchVos;
    private String status;
    private String msg;

    public List<SplicingOrderSearchBean.SplicingOrderSearchVosBean> getSplicingOrderSearchVos() {
        return splicingOrderSearchVos;
    }

    public void setSplicingOrderSearchVos(List<SplicingOrderSearchBean.SplicingOrderSearchVosBean> splicingOrderSearchVos) {
        this.splicingOrderSearchVos = splicingOrderSearchVos;
    }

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

    public static class SplicingOrderSearchVosBean implements Serializable {

        private String id;
        private String sn;
        private String productName;
        private String venuesName;
        /**
         * num and price stay text, so a JSON 12.5 arrives as "12.5" and must be parsed before any
         * arithmetic.
         */
        private String num;
        private String price;
        /**
         * An int: a missing key gives 0, and a numeric string such as "2" is read as 2. Other text
         * fails the parse.
         */
        private int state;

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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
