/*
 * Carries one booking record (name, order id, sku number, time, sku type, state, type, venue name
 * and a cancel-button switch) together with a message and a status string. It is filled and read
 * only through setters and getters, and neither class implements Serializable.
 */
package com.zenvara.tennis.coach.bean;

public class MatchSeeBookingBean {

    /**
     * Null until setMatchvsskuordervo runs, so check it before reading its fields.
     */
    private MatchvsskuordervoBean matchvsskuordervo;
    private String msg;
    private String status;

    public MatchvsskuordervoBean getMatchvsskuordervo() {
        return matchvsskuordervo;
    }

    public void setMatchvsskuordervo(MatchvsskuordervoBean matchvsskuordervo) {
        this.matchvsskuordervo = matchvsskuordervo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built on its own. Each String field is null and the switch is 0
     * until set.
     */
    public static class MatchvsskuordervoBean {

        /**
         * An int switch rather than a boolean. The code sets no allowed range, so callers decide
         * what a non-zero value means.
         */
        private int isShowCancelButton;
        private String name;
        private String skuOrderId;
        private String skuSN;
        private String skuTime;
        /**
         * skuType, state and type are three separate strings. None is derived from another, so
         * each must be set on its own.
         */
        private String skuType;
        private String state;
        private String type;
        private String venuesName;

        public int getIsShowCancelButton() {
            return isShowCancelButton;
        }

        public void setIsShowCancelButton(int isShowCancelButton) {
            this.isShowCancelButton = isShowCancelButton;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkuOrderId() {
            return skuOrderId;
        }

        public void setSkuOrderId(String skuOrderId) {
            this.skuOrderId = skuOrderId;
        }

        public String getSkuSN() {
            return skuSN;
        }

        public void setSkuSN(String skuSN) {
            this.skuSN = skuSN;
        }

        public String getSkuTime() {
            return skuTime;
        }

        public void setSkuTime(String skuTime) {
            this.skuTime = skuTime;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }
    }
}
