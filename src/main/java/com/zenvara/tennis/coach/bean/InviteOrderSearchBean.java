/*
 * Holds one page of invite order search results: status and msg strings, the total page count and
 * a list of order rows. Each row carries venue, order and class ids, counts, price and state
 * codes, plus its own list of users with photo, state and nickname. Fields are matched to JSON
 * keys by name; a missing list stays null and a missing int reads 0.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class InviteOrderSearchBean implements Serializable {

    private String status;
    /**
     * Int page count read as sent; 0 when the key is missing.
     */
    private int totalPage;
    /**
     * Rows for this page only; null when absent.
     */
    private List<InviteOrderSearchBean.InviteOrderSearchVosBean> inviteOrderSearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<InviteOrderSearchBean.InviteOrderSearchVosBean> getInviteOrderSearchVos() {
        return inviteOrderSearchVos;
    }

    public void setInviteOrderSearchVos(List<InviteOrderSearchBean.InviteOrderSearchVosBean> inviteOrderSearchVos) {
        this.inviteOrderSearchVos = inviteOrderSearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One order row; static and Serializable so it can be built alone and passed on through Java
     * serialization.
     */
    public static class InviteOrderSearchVosBean implements Serializable {
        /**
         * gameState and countdownTimes sit apart from the other fields but are matched by name the
         * same way; countdownTimes stays raw text.
         */
        private int gameState;
        private String countdownTimes;


        private String venuesId;
        private String venuesName;
        private String sn;
        private int state;
        private int personNum;
        /**
         * Uses this row's own nested UserVosBean, named in full so it is not confused with the
         * package-level UserVosBean used by other answers.
         */
        private List<InviteOrderSearchBean.InviteOrderSearchVosBean.UserVosBean> userVos;
        private String id;
        private String inviteClassId;
        /**
         * lastNum and personNum are ints with no check against each other; both read 0 when
         * missing.
         */
        private int lastNum;
        /**
         * isInitiated is an int code, not a boolean, so it is compared as a number.
         */
        private int isInitiated;
        private String productName;
        /**
         * num is a String while personNum and lastNum are ints, so mixing them needs parsing
         * first.
         */
        private String num;
        /**
         * price is kept as text, so a JSON number such as 12.50 arrives as "12.50" with its exact
         * digits and is never rounded here.
         */
        private String price;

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

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getPersonNum() {
            return personNum;
        }

        public void setPersonNum(int personNum) {
            this.personNum = personNum;
        }

        public List<InviteOrderSearchBean.InviteOrderSearchVosBean.UserVosBean> getUserVos() {
            return userVos;
        }

        public void setUserVos(List<InviteOrderSearchBean.InviteOrderSearchVosBean.UserVosBean> userVos) {
            this.userVos = userVos;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInviteClassId() {
            return inviteClassId;
        }

        public void setInviteClassId(String inviteClassId) {
            this.inviteClassId = inviteClassId;
        }

        public int getLastNum() {
            return lastNum;
        }

        public void setLastNum(int lastNum) {
            this.lastNum = lastNum;
        }

        public int getIsInitiated() {
            return isInitiated;
        }

        public void setIsInitiated(int isInitiated) {
            this.isInitiated = isInitiated;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Per-user entry inside a row; its state is an int code, 0 when the key is absent.
         */
        public static class UserVosBean implements Serializable {
            private String photo;
            private int state;
            private String nickname;



            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }

        public int getGameState() {
            return gameState;
        }

        public void setGameState(int gameState) {
            this.gameState = gameState;
        }

        public String getCountdownTimes() {
            return countdownTimes;
        }

        public void setCountdownTimes(String countdownTimes) {
            this.countdownTimes = countdownTimes;
        }
    }

}
