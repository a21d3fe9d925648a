/*
 * Wraps a payment answer in a single data object holding a mobile number, a game state code, a
 * countdown string and the qr_code value.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Payment answer for an Alipay code payment: data.qr_code is the code handed to the Alipay app.
 */
public class DouGongBean implements Serializable {

    /**
     * Null when the answer has no data object, so check it before calling getQr_code on it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {


        private String mobile;


        public String getMobile() {

            return mobile;

        }


        public void setMobile(String mobile) {

            this.mobile = mobile;

        }


        /**
         * Int code; 0 when the key is missing.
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

        /**
         * The underscore name matches the JSON key qr_code exactly under default field naming, so
         * renaming the field would stop it being filled.
         */
        private String qr_code;

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
