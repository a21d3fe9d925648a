/*
 * Holds a broad mix of reply fields: status, message, state and title text, member-product venue
 * references, a list of strings in venuescoachvos, and four nested holders. Only one of those
 * holders, DataBean, declares fields: a booking state string, a mobile number, an int game state
 * and a countdown string. No method does more than get or set one field. Which fields are non-null
 * therefore depends entirely on what filled the instance.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class NormalStateBean implements Serializable {

    private NormalStateBean.DataBean data;
    /**
     * status and state are both Strings here, while DataBean.gameState is an int, so each must be
     * compared with a value of its own type.
     */
    private String status;
    private String msg;
    private NormalStateBean.SkuorderBean skuorder;
    private NormalStateBean.VenuesvoBean venuesvo;
    private String state;
    private String memberProductVenuesId;
    private String memberProductVenuesSearchVos;
    /**
     * A list of plain strings that may be null; this class does not turn its elements into
     * objects.
     */
    private List<String> venuescoachvos;
    private NormalStateBean.AcademiccoursevoBean academiccoursevo;
    private String title;

    public NormalStateBean.DataBean getData() {
        return data;
    }

    public void setData(NormalStateBean.DataBean data) {
        this.data = data;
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

    public NormalStateBean.SkuorderBean getSkuorder() {
        return skuorder;
    }

    public void setSkuorder(NormalStateBean.SkuorderBean skuorder) {
        this.skuorder = skuorder;
    }

    public NormalStateBean.VenuesvoBean getVenuesvo() {
        return venuesvo;
    }

    public void setVenuesvo(NormalStateBean.VenuesvoBean venuesvo) {
        this.venuesvo = venuesvo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMemberProductVenuesId() {
        return memberProductVenuesId;
    }

    public void setMemberProductVenuesId(String memberProductVenuesId) {
        this.memberProductVenuesId = memberProductVenuesId;
    }

    public String getMemberProductVenuesSearchVos() {
        return memberProductVenuesSearchVos;
    }

    public void setMemberProductVenuesSearchVos(String memberProductVenuesSearchVos) {
        this.memberProductVenuesSearchVos = memberProductVenuesSearchVos;
    }

    public List<String> getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(List<String> venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }

    public NormalStateBean.AcademiccoursevoBean getAcademiccoursevo() {
        return academiccoursevo;
    }

    public void setAcademiccoursevo(NormalStateBean.AcademiccoursevoBean academiccoursevo) {
        this.academiccoursevo = academiccoursevo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * AcademiccoursevoBean, SkuorderBean and VenuesvoBean declare no fields, so an instance shows
     * only that the reply contained that object.
     */
    public static class AcademiccoursevoBean implements Serializable {

    }

    public static class DataBean implements Serializable {

        /** Booking state of a venue ("venues!getOpenSa"): -2, -3 and 0 refuse booking. */
        private String openSa;

        /**
         * openSa has a getter but no setter, so code that fills this class through setters leaves
         * it null. Only a direct field write, for example by reflection, can set it. A check such
         * as "-2".equals(getOpenSa()) compares text and also copes with null.
         */
        public String getOpenSa() {
            return openSa;
        }


        private String mobile;


        public String getMobile() {

            return mobile;

        }


        public void setMobile(String mobile) {

            this.mobile = mobile;

        }


        /**
         * gameState is an int and reads 0 when never set, so 0 cannot be told apart from a missing
         * value.
         */
        private int gameState;


        public int getGameState() {

            return gameState;

        }


        public void setGameState(int gameState) {

            this.gameState = gameState;

        }


        private String countdownTimes;


        public String getCountdownTimes() {

            return countdownTimes;

        }


        public void setCountdownTimes(String countdownTimes) {

            this.countdownTimes = countdownTimes;

        }

    }

    public static class SkuorderBean implements Serializable {

    }

    public static class VenuesvoBean implements Serializable {

    }
}
