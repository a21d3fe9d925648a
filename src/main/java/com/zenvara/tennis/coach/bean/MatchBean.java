/*
 * Holds one page of a match search reply: paging counts, the list of match entries, and the usual
 * status and msg text. Accessors read and write fields directly with no checks, so an unset list
 * stays null and unset counts stay 0. The outer class and its entry type both implement
 * Serializable.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class MatchBean implements Serializable {

    /**
     * Paging numbers are ints, so a reply without them leaves both at 0 rather than null, and
     * callers cannot tell a missing count from a real zero.
     */
    private int totalPage;
    private int total;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back that same
     * list, so edits made through either side are shared.
     */
    private List<MatchBean.MatchSearchVosBean> matchSearchVos;
    private String serializableExtra;
    private String status;
    private String msg;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MatchBean.MatchSearchVosBean> getMatchSearchVos() {
        return matchSearchVos;
    }

    public void setMatchSearchVos(List<MatchBean.MatchSearchVosBean> matchSearchVos) {
        this.matchSearchVos = matchSearchVos;
    }

    public String getSerializableExtra() {
        return serializableExtra;
    }

    public void setSerializableExtra(String serializableExtra) {
        this.serializableExtra = serializableExtra;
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

    /**
     * One match in the search list. Dates such as dateTime and signupEnd are kept as text and are
     * not parsed.
     */
    public static class MatchSearchVosBean implements Serializable {

        private String title;
        private String id;
        private String verticalImg;
        private String dateTime;
        private String cityShortName;
        private String projectType;
        /**
         * personType and state are ints while the other fields are Strings, so these two default
         * to 0 when unset instead of null.
         */
        private int personType;
        private String signupEnd;
        private int state;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVerticalImg() {
            return verticalImg;
        }

        public void setVerticalImg(String verticalImg) {
            this.verticalImg = verticalImg;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getCityShortName() {
            return cityShortName;
        }

        public void setCityShortName(String cityShortName) {
            this.cityShortName = cityShortName;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public int getPersonType() {
            return personType;
        }

        public void setPersonType(int personType) {
            this.personType = personType;
        }

        public String getSignupEnd() {
            return signupEnd;
        }

        public void setSignupEnd(String signupEnd) {
            this.signupEnd = signupEnd;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

}
