/*
 * Holds one coaching course task: a status, a message and a nested record. The record has course
 * state, sn, name, date-time, type, sku sn, court type name, consignee, phone and remark, plus two
 * lists. One list holds PonyUserCourserRecordAcadVo entries and the other holds the nested user
 * record type defined inside. Fields sit next to their accessors in mixed order, which has no
 * effect, and each object field reads null and each int 0 until set.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CoachTaskInfoBean implements Serializable {

    private String status;
    private CoachTaskInfoBean.AcademiccoursecoachvoBean academiccoursecoachvo;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CoachTaskInfoBean.AcademiccoursecoachvoBean getAcademiccoursecoachvo() {
        return academiccoursecoachvo;
    }

    public void setAcademiccoursecoachvo(CoachTaskInfoBean.AcademiccoursecoachvoBean academiccoursecoachvo) {
        this.academiccoursecoachvo = academiccoursecoachvo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Single course record; it is null when never set, so callers must check it before reading its
     * fields.
     */
    public static class AcademiccoursecoachvoBean implements Serializable {


        /**
         * Course state as an int code that this class gives no meaning; an unset value reads 0.
         */
        private int academicCourseState;


        public int getAcademicCourseState() {

            return academicCourseState;

        }


        public void setAcademicCourseState(int academicCourseState) {

            this.academicCourseState = academicCourseState;

        }


        private String sn;


        public String getSn() {

            return sn;

        }


        public void setSn(String sn) {

            this.sn = sn;

        }


        private String name;


        public String getName() {

            return name;

        }


        public void setName(String name) {

            this.name = name;

        }


        /**
         * Date and time kept as a string; parsing and time zones are left to the caller.
         */
        private String dateTime;


        public String getDateTime() {

            return dateTime;

        }


        public void setDateTime(String dateTime) {

            this.dateTime = dateTime;

        }


        /**
         * Uses the fully qualified name of a class in the bean package; its element type differs
         * from that of the courserRecordUserVos list.
         */
        private List<com.zenvara.tennis.coach.bean.PonyUserCourserRecordAcadVo> ponyUserCourserRecordAcadVos;


        public List<com.zenvara.tennis.coach.bean.PonyUserCourserRecordAcadVo> getPonyUserCourserRecordAcadVos() {

            return ponyUserCourserRecordAcadVos;

        }


        public void setPonyUserCourserRecordAcadVos(List<com.zenvara.tennis.coach.bean.PonyUserCourserRecordAcadVo> ponyUserCourserRecordAcadVos) {

            this.ponyUserCourserRecordAcadVos = ponyUserCourserRecordAcadVos;

        }

        /**
         * One user on the course record: photo, state, nickname, mobile and course tip, all
         * strings and each null when absent. Declared static, so instances need no outer object.
         */
        public static class CourserRecordUserVosBean implements Serializable {

            private String photo;
            /**
             * State is a string here, while the course state above is an int, so the two are
             * compared differently.
             */
            private String state;
            private String nickname;
            private String mobile;
            private String courseTip;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCourseTip() {
                return courseTip;
            }

            public void setCourseTip(String courseTip) {
                this.courseTip = courseTip;
            }
        }

        /**
         * Type as int; 0 doubles as the unset value.
         */
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String skuSn;

        public String getSkuSn() {
            return skuSn;
        }

        public void setSkuSn(String skuSn) {
            this.skuSn = skuSn;
        }

        private String courtTypeName;

        public String getCourtTypeName() {
            return courtTypeName;
        }

        public void setCourtTypeName(String courtTypeName) {
            this.courtTypeName = courtTypeName;
        }

        private String consignee;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        /**
         * Phone kept as a string, which keeps leading zeros and symbols that a number type would
         * drop.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * List of the nested user records; it is kept separate from the other list, and either may
         * be null on its own.
         */
        private List<CourserRecordUserVosBean> courserRecordUserVos;

        public List<CourserRecordUserVosBean> getCourserRecordUserVos() {
            return courserRecordUserVos;
        }

        public void setCourserRecordUserVos(List<CourserRecordUserVosBean> courserRecordUserVos) {
            this.courserRecordUserVos = courserRecordUserVos;
        }
    }
}
