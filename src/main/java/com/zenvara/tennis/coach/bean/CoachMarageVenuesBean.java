/*
 * Holds a coach's venue list with status and message, plus a nested summary whose teaching hours,
 * male and students values are all strings. Each venue entry carries a venue id and name as
 * strings and two ints, isSign and num, which read 0 when unset. The list is stored and returned
 * by reference, and nothing here counts, sorts or checks the entries.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CoachMarageVenuesBean implements Serializable {

    private String status;
    private CoachMarageVenuesBean.CoachtopviewvoBean coachtopviewvo;
    /**
     * A typed list here, unlike the single-string field of the same name in
     * CoachMarageTopViewBean.
     */
    private List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> coachVenuesSearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CoachMarageVenuesBean.CoachtopviewvoBean getCoachtopviewvo() {
        return coachtopviewvo;
    }

    public void setCoachtopviewvo(CoachMarageVenuesBean.CoachtopviewvoBean coachtopviewvo) {
        this.coachtopviewvo = coachtopviewvo;
    }

    public List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> getCoachVenuesSearchVos() {
        return coachVenuesSearchVos;
    }

    public void setCoachVenuesSearchVos(List<CoachMarageVenuesBean.CoachVenuesSearchVosBean> coachVenuesSearchVos) {
        this.coachVenuesSearchVos = coachVenuesSearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class CoachVenuesSearchVosBean implements Serializable {

        /**
         * Int flag that this class gives no meaning; unset reads 0, the same as an explicit 0.
         */
        private int isSign;
        private String venuesId;
        private String venuesName;
        /**
         * Count as int; it is 0 when unset, so a zero count and a missing value look the same.
         */
        private int num;

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    /**
     * Separate from CoachMarageTopViewBean's nested type of the same name: here male and students
     * are strings, so a number or list must be parsed from text.
     */
    public static class CoachtopviewvoBean implements Serializable {


        private String teachHours;


        public String getTeachHours() {

            return teachHours;

        }


        public void setTeachHours(String teachHours) {

            this.teachHours = teachHours;

        }


        private String male;


        public String getMale() {

            return male;

        }


        public void setMale(String male) {

            this.male = male;

        }


        private String students;


        public String getStudents() {

            return students;

        }


        public void setStudents(String students) {

            this.students = students;

        }

    }
}
