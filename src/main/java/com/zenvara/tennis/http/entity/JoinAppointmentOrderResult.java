package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * Reply to joining an appointment order. It does not extend Result and declares its own msg and
 * status strings. The sample in the comment pairs status "0000" with a success message. The order
 * details sit in a nested bean: an id, a coupon count and a list of SKU order items.
 */
public class JoinAppointmentOrderResult {

    /**
     * msg : 操作成功
     * status : 0000
     */

    private String msg;
    private AppointmentorderjoinvoBean appointmentorderjoinvo;
    /**
     * Stored as text, so a code like "0000" keeps its leading zeros. Compare it as a string, not
     * as a number.
     */
    private String status;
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

    public AppointmentorderjoinvoBean getAppointmentorderjoinvo() {
        return appointmentorderjoinvo;
    }

    public void setAppointmentorderjoinvo(AppointmentorderjoinvoBean appointmentorderjoinvo) {
        this.appointmentorderjoinvo = appointmentorderjoinvo;
    }

    /**
     * Nested order data. id and the item list hold null until set.
     */
    public static class AppointmentorderjoinvoBean {

        private String id;
        /**
         * A primitive int, so it reads 0 when no count was set.
         */
        private int userCouponSize;
        private List<SkuOrderItemVosBean> skuOrderItemVos;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getUserCouponSize() {
            return userCouponSize;
        }

        public void setUserCouponSize(int userCouponSize) {
            this.userCouponSize = userCouponSize;
        }

        public List<SkuOrderItemVosBean> getSkuOrderItemVos() {
            return skuOrderItemVos;
        }

        public void setSkuOrderItemVos(List<SkuOrderItemVosBean> skuOrderItemVos) {
            this.skuOrderItemVos = skuOrderItemVos;
        }


    }
}
