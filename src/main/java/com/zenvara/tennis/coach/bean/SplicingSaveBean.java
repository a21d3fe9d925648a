package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class SplicingSaveBean implements Serializable {

    private SplicingSaveBean.SplicingsearchvoBean splicingsearchvo;
    private String msg;
    private int status;

    public SplicingSaveBean.SplicingsearchvoBean getSplicingsearchvo() {
        return splicingsearchvo;
    }

    public void setSplicingsearchvo(SplicingSaveBean.SplicingsearchvoBean splicingsearchvo) {
        this.splicingsearchvo = splicingsearchvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class SplicingsearchvoBean implements Serializable {
        private String venuesName;
        private String productVenuesName;
        private String courtTypeName;


        private List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> splicingItemSearchVos;

        public List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> getSplicingItemSearchVos() {
            return splicingItemSearchVos;
        }

        public void setSplicingItemSearchVos(List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> splicingItemSearchVos) {
            this.splicingItemSearchVos = splicingItemSearchVos;
        }

        private List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> splicingItemSearchVos;

        public List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> getSplicingItemSearchVos() {
            return splicingItemSearchVos;
        }

        public void setSplicingItemSearchVos(List<SplicingSaveBean.SplicingsearchvoBean.SplicingItemSearchVosBean> splicingItemSearchVos) {
            this.splicingItemSearchVos = splicingItemSearchVos;
        }

        public static class SplicingItemSearchVosBean implements Serializable {

            private String startTime;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }

        private String id;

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

        public String getProductVenuesName() {
            return productVenuesName;
        }

        public void setProductVenuesName(String productVenuesName) {
            this.productVenuesName = productVenuesName;
        }

        public String getCourtTypeName() {
            return courtTypeName;
        }

        public void setCourtTypeName(String courtTypeName) {
            this.courtTypeName = courtTypeName;
        }
    }
}
