/*
 * Models a venue's product-list reply: the Result base plus one ProductvenueslistvoBean that holds
 * two lists. The two element classes have the same ten fields but are separate types with no
 * shared parent. Code that handles both lists therefore needs a branch or a copy for each type.
 * Values pass through setters and getters unchanged.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only productvenueslistvo is added to the fields inherited from Result.
 */
public class VenuesProductResultEntity extends Result {

    /**
     * Stays null until it is set, so check it before reaching either list.
     */
    private ProductvenueslistvoBean productvenueslistvo;

    public ProductvenueslistvoBean getProductvenueslistvo() {
        return productvenueslistvo;
    }

    public void setProductvenueslistvo(ProductvenueslistvoBean productvenueslistvo) {
        this.productvenueslistvo = productvenueslistvo;
    }

    /**
     * Unlike its two element types, this wrapper does not implement Serializable, so Java
     * serialization works on the list items but not on the wrapper.
     */
    public static class ProductvenueslistvoBean {

        /**
         * The getter returns the stored list itself, not a copy, so changes made through it alter
         * this bean. Either list can be null if the reply leaves it out.
         */
        private List<ProductVenuesSearchVo1sBean> productVenuesSearchVo1s;
        private List<ProductVenuesSearchVo2sBean> productVenuesSearchVo2s;

        public List<ProductVenuesSearchVo1sBean> getProductVenuesSearchVo1s() {
            return productVenuesSearchVo1s;
        }

        public void setProductVenuesSearchVo1s(List<ProductVenuesSearchVo1sBean> productVenuesSearchVo1s) {
            this.productVenuesSearchVo1s = productVenuesSearchVo1s;
        }

        public List<ProductVenuesSearchVo2sBean> getProductVenuesSearchVo2s() {
            return productVenuesSearchVo2s;
        }

        public void setProductVenuesSearchVo2s(List<ProductVenuesSearchVo2sBean> productVenuesSearchVo2s) {
            this.productVenuesSearchVo2s = productVenuesSearchVo2s;
        }

        /**
         * One entry of the first list. Its fields match ProductVenuesSearchVo2sBean one for one,
         * but the types cannot be assigned to each other.
         */
        public static class ProductVenuesSearchVo1sBean implements Serializable {

            private String id;
            private String venuesId;
            private String name;
            private String courtTypeName;
            /**
             * Minutes and hours are stored separately, and this class does not work out one from
             * the other.
             */
            private int minutes;
            private int hours;
            /**
             * A double price, so sums of several prices can carry binary rounding error.
             */
            private double price;
            private int playType;
            private int productType;
            /**
             * An int flag that reads 0 when absent. The values it takes are not defined here.
             */
            private int isRss;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVenuesId() {
                return venuesId;
            }

            public void setVenuesId(String venuesId) {
                this.venuesId = venuesId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCourtTypeName() {
                return courtTypeName;
            }

            public void setCourtTypeName(String courtTypeName) {
                this.courtTypeName = courtTypeName;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getIsRss() {
                return isRss;
            }

            public void setIsRss(int isRss) {
                this.isRss = isRss;
            }

        }

        /**
         * The second list's entry type. Changing its fields does not change
         * ProductVenuesSearchVo1sBean, so the two stay alike only if both are edited.
         */
        public static class ProductVenuesSearchVo2sBean implements Serializable {

            private String id;
            private String venuesId;
            private String name;
            private String courtTypeName;
            /**
             * Same split as the first type: minutes and hours are stored as given and never
             * combined.
             */
            private int minutes;
            private int hours;
            private double price;
            private int playType;
            private int productType;
            private int isRss;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVenuesId() {
                return venuesId;
            }

            public void setVenuesId(String venuesId) {
                this.venuesId = venuesId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCourtTypeName() {
                return courtTypeName;
            }

            public void setCourtTypeName(String courtTypeName) {
                this.courtTypeName = courtTypeName;
            }

            public int getMinutes() {
                return minutes;
            }

            public void setMinutes(int minutes) {
                this.minutes = minutes;
            }

            public int getHours() {
                return hours;
            }

            public void setHours(int hours) {
                this.hours = hours;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getIsRss() {
                return isRss;
            }

            public void setIsRss(int isRss) {
                this.isRss = isRss;
            }

        }
    }
}
