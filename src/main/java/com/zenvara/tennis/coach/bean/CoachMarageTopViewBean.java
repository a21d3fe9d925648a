/*
 * Holds a coach's summary: status, message, a venues value kept as one string, and a nested
 * summary. The nested summary has teaching hours, an int named male, a list of student users, an
 * image and a real name. Its type shares its name with the one in CoachMarageVenuesBean but is a
 * separate class with different field types, so values cannot be passed between them directly.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CoachMarageTopViewBean implements Serializable {

    private String status;
    private CoachMarageTopViewBean.CoachtopviewvoBean coachtopviewvo;
    /**
     * One string here, while CoachMarageVenuesBean keeps the field of the same name as a typed
     * list.
     */
    private String coachVenuesSearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CoachMarageTopViewBean.CoachtopviewvoBean getCoachtopviewvo() {
        return coachtopviewvo;
    }

    public void setCoachtopviewvo(CoachMarageTopViewBean.CoachtopviewvoBean coachtopviewvo) {
        this.coachtopviewvo = coachtopviewvo;
    }

    public String getCoachVenuesSearchVos() {
        return coachVenuesSearchVos;
    }

    public void setCoachVenuesSearchVos(String coachVenuesSearchVos) {
        this.coachVenuesSearchVos = coachVenuesSearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class CoachtopviewvoBean implements Serializable {


        private String teachHours;


        public String getTeachHours() {

            return teachHours;

        }


        public void setTeachHours(String teachHours) {

            this.teachHours = teachHours;

        }


        /**
         * Int, so it reads 0 when unset; the other bean's field of this name is a String.
         */
        private int male;


        public int getMale() {

            return male;

        }


        public void setMale(int male) {

            this.male = male;

        }


        /**
         * Each student is a UserBean; the list is null if never set.
         */
        private List<UserBean> students;


        public List<UserBean> getStudents() {

            return students;

        }


        public void setStudents(List<UserBean> students) {

            this.students = students;

        }

        private String img;
        private String realname;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }

}
