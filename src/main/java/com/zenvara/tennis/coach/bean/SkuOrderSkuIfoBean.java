/*
 * Models a reply holding a status string, a message and a list of order item records, all filled
 * and read only through setters and getters. Neither class implements Serializable, unlike most
 * beans in this package, so passing an instance to Java serialization throws
 * NotSerializableException.
 */
package com.zenvara.tennis.coach.bean;

import java.util.List;

public class SkuOrderSkuIfoBean {

    private String status;
    private String msg;
    /**
     * Null until set; the getter hands back the same list object, not a copy.
     */
    private List<SkuorderitemvosBean> skuorderitemvos;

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

    public List<SkuorderitemvosBean> getSkuorderitemvos() {
        return skuorderitemvos;
    }

    public void setSkuorderitemvos(List<SkuorderitemvosBean> skuorderitemvos) {
        this.skuorderitemvos = skuorderitemvos;
    }

    public static class SkuorderitemvosBean {

        private String id;
        private String venuesName;
        /**
         * type is an int while skuType is a String; they are separate fields, and nothing here
         * keeps them consistent.
         */
        private int type;
        private String name;
        private String skuSN;
        private String skuType;
        /**
         * Held as text; it is not parsed as a time here.
         */
        private String skuTime;
        /**
         * num and isHelp are ints, so missing values read as 0; num is not checked for being
         * positive.
         */
        private int num;
        private int isHelp;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkuSN() {
            return skuSN;
        }

        public void setSkuSN(String skuSN) {
            this.skuSN = skuSN;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        public String getSkuTime() {
            return skuTime;
        }

        public void setSkuTime(String skuTime) {
            this.skuTime = skuTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIsHelp() {
            return isHelp;
        }

        public void setIsHelp(int isHelp) {
            this.isHelp = isHelp;
        }
    }
}
