/*
 * Holds a paged order task reply in three levels: the reply with an int status and total page
 * count, a list of orders, and for each order a list of items. Orders and items repeat the same
 * group of values (skuType, skuSN, skuTime, venuesState, state, type, cancelType), so an order's
 * values and its items' values can be read side by side. Nothing here copies values between the
 * two levels.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class VenuesCenterTaskBean implements Serializable {

    private int totalPage;
    /**
     * Null when the reply lacks skuOrderCenterVo; an empty array gives an empty list.
     */
    private List<VenuesCenterTaskBean.SkuOrderCenterVoBean> skuOrderCenterVo;
    /**
     * Status is an int here, while the other replies in this package keep status as text, so a
     * check against a text value does not apply to this bean. Gson still reads a JSON string such
     * as "1" as 1, but a non-numeric string fails the parse.
     */
    private int status;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VenuesCenterTaskBean.SkuOrderCenterVoBean> getSkuOrderCenterVo() {
        return skuOrderCenterVo;
    }

    public void setSkuOrderCenterVo(List<VenuesCenterTaskBean.SkuOrderCenterVoBean> skuOrderCenterVo) {
        this.skuOrderCenterVo = skuOrderCenterVo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class SkuOrderCenterVoBean implements Serializable {

        private String id;
        private String sn;
        private int type;
        private String name;
        /**
         * Null when an order has no item array, so a loop over items needs a null check even when
         * the order itself is present.
         */
        private List<VenuesCenterTaskBean.SkuOrderCenterVoBean.SkuOrderItemVosBean> skuOrderItemVos;
        /**
         * An int at the order level but a String on each item, so the same JSON value 2 reads as
         * the number 2 here and as the text "2" on the item; comparing the two needs a conversion.
         */
        private int venuesState;
        private int state;
        /**
         * Like state and type, a missing key leaves 0.
         */
        private int cancelType;
        /**
         * Text here, so a numeric JSON value is stored in its string form; for example, 5 becomes
         * "5".
         */
        private String skuType;
        private String skuSN;
        private String skuTime;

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

        public List<VenuesCenterTaskBean.SkuOrderCenterVoBean.SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<VenuesCenterTaskBean.SkuOrderCenterVoBean.SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }

        public int getVenuesState() {
            return venuesState;
        }

        public void setVenuesState(int venuesState) {
            this.venuesState = venuesState;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getCancelType() {
            return cancelType;
        }

        public void setCancelType(int cancelType) {
            this.cancelType = cancelType;
        }

        public String getSkuType() {
            return skuType;
        }

        public void setSkuType(String skuType) {
            this.skuType = skuType;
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

        /**
         * Has no id or name of its own, so an item is identified only through its parent order and
         * its place in the list.
         */
        public static class SkuOrderItemVosBean implements Serializable {

            private String skuType;
            private String skuSN;
            private String skuTime;
            private String venuesState;
            private int state;
            private int type;
            private int cancelType;

            public String getSkuType() {
                return skuType;
            }

            public void setSkuType(String skuType) {
                this.skuType = skuType;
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

            public String getVenuesState() {
                return venuesState;
            }

            public void setVenuesState(String venuesState) {
                this.venuesState = venuesState;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCancelType() {
                return cancelType;
            }

            public void setCancelType(int cancelType) {
                this.cancelType = cancelType;
            }
        }

    }
}
