/*
 * Wraps one coach's personal record (img, isV, male, realname, teachHours, userId) with a message
 * and a status string, all read and written through plain getters and setters.
 */
package com.zenvara.tennis.coach.bean;

public class CoachUserHostBean {

    private CoachpersonalvoBean coachpersonalvo;
    private String msg;
    private String status;

    public CoachpersonalvoBean getCoachpersonalvo() {
        return coachpersonalvo;
    }

    public void setCoachpersonalvo(CoachpersonalvoBean coachpersonalvo) {
        this.coachpersonalvo = coachpersonalvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike the coach-info bean, neither this type nor its outer class implements Serializable,
     * so Java serialization of either one throws NotSerializableException.
     */
    public static class CoachpersonalvoBean {

        private String img;
        /**
         * isV and male are ints that read 0 until set. The code gives no further meaning to their
         * values.
         */
        private int isV;
        private int male;
        private String realname;
        /**
         * A boxed Double, so it can stay null. Unboxing a null getTeachHours() result into a
         * double throws NullPointerException.
         */
        private Double teachHours;
        private String userId;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIsV() {
            return isV;
        }

        public void setIsV(int isV) {
            this.isV = isV;
        }

        public int getMale() {
            return male;
        }

        public void setMale(int male) {
            this.male = male;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public Double getTeachHours() {
            return teachHours;
        }

        public void setTeachHours(Double teachHours) {
            this.teachHours = teachHours;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
