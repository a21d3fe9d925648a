/*
 * Holds a version-check reply: a status string and a nested update record with state, description
 * and version, all as strings. Nothing compares versions here, so a caller doing so must parse the
 * version text itself and handle a null nested record.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class ChuckVersionBean implements Serializable {

    private String status;
    private ChuckVersionBean.AppupdatevoBean appupdatevo;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ChuckVersionBean.AppupdatevoBean getAppupdatevo() {
        return appupdatevo;
    }

    public void setAppupdatevo(ChuckVersionBean.AppupdatevoBean appupdatevo) {
        this.appupdatevo = appupdatevo;
    }

    /**
     * State is text, not a number or enum, so checks against it are string comparisons.
     */
    public static class AppupdatevoBean implements Serializable {

        private String state;
        private String discription;
        /**
         * Kept as text, so ordering by string comparison can differ from numeric ordering; for
         * example "10" sorts before "9".
         */
        private String version;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDiscription() {
            return discription;
        }

        public void setDiscription(String discription) {
            this.discription = discription;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
