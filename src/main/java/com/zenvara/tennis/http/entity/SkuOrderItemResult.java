/*
 * Carries a list of ordered court slots in addition to whatever the Result base class holds. Each
 * SkuorderitemvosBean is a flat set of string fields that are read and written only through
 * accessors. Nothing here validates input or derives one value from another, so an entry holds
 * exactly what its setters were given.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;
import java.util.List;

public class SkuOrderItemResult extends Result {

    /**
     * Null until setSkuorderitemvos runs, so readers must null-check before iterating.
     */
    private List<SkuorderitemvosBean> skuorderitemvos;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this result.
     */
    public List<SkuorderitemvosBean> getSkuorderitemvos() {
        return skuorderitemvos;
    }

    public void setSkuorderitemvos(List<SkuorderitemvosBean> skuorderitemvos) {
        this.skuorderitemvos = skuorderitemvos;
    }

    /**
     * Every field is a String, skuTime included, so sorting by time or doing date arithmetic needs
     * parsing first.
     */
    public static class SkuorderitemvosBean implements Serializable {

        private String id;
        private String name;
        private String venuesName;
        private String skuSN;
        private String skuType;
        private String skuTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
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

    }
}
