/*
 * Carries the reply for one course product: the Result base supplies the common reply fields, and
 * the single nested ProductvenuesvoBean holds the product. Data enters only through the setters
 * and leaves through the getters, with no checks or derived values in between. Because the bean is
 * Serializable, it can be passed on by itself without the outer reply.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

/**
 * product-venues!view 场馆课程产品详情
 */
public class VenuesProductInfoResultEntity extends Result {
    /**
     * Stays null until setProductvenuesvo is called, so callers must check it before reading any
     * product field.
     */
    private ProductvenuesvoBean productvenuesvo;

    public ProductvenuesvoBean getProductvenuesvo() {
        return productvenuesvo;
    }

    public void setProductvenuesvo(ProductvenuesvoBean productvenuesvo) {
        this.productvenuesvo = productvenuesvo;
    }

    /**
     * 课程产品：每节 minutes 分钟、单价 price；一次购买 min 到 max 节，persons 人班；playType 为上课方式，type 为卡券种类
     */
    public static class ProductvenuesvoBean implements Serializable {
        /**
         * Ids are kept as text and are never parsed here, so any format the server sends is stored
         * as is.
         */
        private String id;
        private String name;
        private String venuesId;
        private String venuesName;
        private String address;
        /**
         * Int codes default to 0 when the reply leaves them out, so a missing value cannot be told
         * from a real 0.
         */
        private int productType;
        /**
         * The display text is stored next to productType, and nothing here keeps the two in step.
         */
        private String productTypeName;
        private String typeName;
        private int type;
        private int playType;
        /**
         * A double, so adding several prices can bring in binary rounding, for example 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double price;
        private int minutes;
        /**
         * Nothing here ties min to max or checks either against a purchase count; both are 0 if
         * unset.
         */
        private int min;
        private int max;
        /**
         * Class size is kept only as an int, and no seat counting is done in this class.
         */
        private int persons;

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

        public String getVenuesId() {
            return venuesId;
        }

        public void setVenuesId(String venuesId) {
            this.venuesId = venuesId;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPlayType() {
            return playType;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getMinutes() {
            return minutes;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getPersons() {
            return persons;
        }

        public void setPersons(int persons) {
            this.persons = persons;
        }
    }
}
