/*
 * Describes a venue's details as lists of features (title and content), tips (title only) and
 * appraisals (title, image, content, name and description), held in a nested object. The outer
 * object also has an appraisal list with the same element type, but it is a separate field, so
 * setting one list never changes the other. Lists are stored and returned by reference, so a
 * caller that modifies a returned list modifies the bean's list.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class AppraiseBean implements Serializable {

    /**
     * Nested holder for the feature, tip and appraisal lists; it is null until set, so callers
     * must check it before reading its lists.
     */
    private AppraiseBean.ProductvenuesallsearchvoBean productvenuesallsearchvo;
    /**
     * Separate from the inner object's appraisal list of the same name and type; each list has its
     * own getter and setter.
     */
    private List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> productVenuesAppraiseSearchVos;

    public AppraiseBean.ProductvenuesallsearchvoBean getProductvenuesallsearchvo() {
        return productvenuesallsearchvo;
    }

    public void setProductvenuesallsearchvo(AppraiseBean.ProductvenuesallsearchvoBean productvenuesallsearchvo) {
        this.productvenuesallsearchvo = productvenuesallsearchvo;
    }

    public List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> getProductVenuesAppraiseSearchVos() {
        return productVenuesAppraiseSearchVos;
    }

    public void setProductVenuesAppraiseSearchVos(List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> productVenuesAppraiseSearchVos) {
        this.productVenuesAppraiseSearchVos = productVenuesAppraiseSearchVos;
    }

    /**
     * Each list field here is independent and may be null when unset, which is distinct from an
     * empty list.
     */
    public static class ProductvenuesallsearchvoBean implements Serializable {


        /**
         * Feature entries, each a title and content pair.
         */
        private List<ProductVenuesFeaturesSearchVosBean> productVenuesFeaturesSearchVos;


        public List<ProductVenuesFeaturesSearchVosBean> getProductVenuesFeaturesSearchVos() {

            return productVenuesFeaturesSearchVos;

        }


        public void setProductVenuesFeaturesSearchVos(List<ProductVenuesFeaturesSearchVosBean> productVenuesFeaturesSearchVos) {

            this.productVenuesFeaturesSearchVos = productVenuesFeaturesSearchVos;

        }


        /**
         * Tip entries, each carrying only a title.
         */
        private List<ProductVenuesTipsSearchVosBean> productVenuesTipsSearchVos;


        public List<ProductVenuesTipsSearchVosBean> getProductVenuesTipsSearchVos() {

            return productVenuesTipsSearchVos;

        }


        public void setProductVenuesTipsSearchVos(List<ProductVenuesTipsSearchVosBean> productVenuesTipsSearchVos) {

            this.productVenuesTipsSearchVos = productVenuesTipsSearchVos;

        }

        /**
         * Appraisal entries for the nested object; the outer class's getter reads its own field,
         * not this one.
         */
        private List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> productVenuesAppraiseSearchVos;

        public List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> getProductVenuesAppraiseSearchVos() {
            return productVenuesAppraiseSearchVos;
        }

        public void setProductVenuesAppraiseSearchVos(List<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> productVenuesAppraiseSearchVos) {
            this.productVenuesAppraiseSearchVos = productVenuesAppraiseSearchVos;
        }

        /**
         * One appraisal: a title, an image reference string, content text, and a name with its
         * description; all are strings and null when absent.
         */
        public static class ProductVenuesAppraiseSearchVosBean implements Serializable {

            private String title;
            private String img;
            private String content;
            private String name;
            private String nameDescription;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNameDescription() {
                return nameDescription;
            }

            public void setNameDescription(String nameDescription) {
                this.nameDescription = nameDescription;
            }
        }

        /**
         * A feature pairs a title with content; unlike an appraisal it has no image or name.
         */
        public static class ProductVenuesFeaturesSearchVosBean implements Serializable {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * A tip carries only its title, the smallest of the three entry types.
         */
        public static class ProductVenuesTipsSearchVosBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

    }
}
