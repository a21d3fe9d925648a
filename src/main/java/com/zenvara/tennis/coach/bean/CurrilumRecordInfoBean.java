/*
 * Holds the answer for one course record's details: a single record object plus status and msg
 * strings. The record bundles the session's state, order and serial numbers, venue, product, court
 * type, start and add times, the attending users and the coaches attached to it. Values are filled
 * by matching JSON keys to fields of the same name, and every nested type here implements
 * Serializable so the record can pass whole through Java serialization.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CurrilumRecordInfoBean implements Serializable {

    /**
     * A single object, not a list; null when the answer carries no record, so check it before
     * reading any detail.
     */
    private CurrilumRecordInfoBean.CourserecordvoBean courserecordvo;
    /**
     * A String, so a numeric status in the answer arrives as its text, e.g. a JSON 1 becomes "1".
     */
    private String status;
    private String msg;

    public CurrilumRecordInfoBean.CourserecordvoBean getCourserecordvo() {
        return courserecordvo;
    }

    public void setCourserecordvo(CurrilumRecordInfoBean.CourserecordvoBean courserecordvo) {
        this.courserecordvo = courserecordvo;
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
     * Static so the mapper can create it alone; its field declarations are spread between accessor
     * blocks, but declaration order has no effect on how JSON keys are matched.
     */
    public static class CourserecordvoBean implements Serializable {


        /**
         * Int code with no range check; 0 when the key is absent.
         */
        private int playType;


        public int getPlayType() {

            return playType;

        }


        public void setPlayType(int playType) {

            this.playType = playType;

        }


        /**
         * Coaches for this record; null when the key is absent, empty when the answer sends an
         * empty array.
         */
        private List<AcademicCourseCoachSimpVosBean> academicCourseCoachSimpVos;


        public List<AcademicCourseCoachSimpVosBean> getAcademicCourseCoachSimpVos() {

            return academicCourseCoachSimpVos;

        }


        public void setAcademicCourseCoachSimpVos(List<AcademicCourseCoachSimpVosBean> academicCourseCoachSimpVos) {

            this.academicCourseCoachSimpVos = academicCourseCoachSimpVos;

        }

        /**
         * state, isSendFlower and isAppraise are int codes read as sent; a missing key reads as 0,
         * the same as a sent 0.
         */
        private int state;
        private String skuOrderId;
        private String sn;
        private String venuesName;
        private String productName;
        private String skuSn;
        private String courtTypeName;
        /**
         * startTime and addTime stay as raw strings, so any ordering or formatting has to parse
         * them first.
         */
        private String startTime;
        private String addTime;
        /**
         * Elements are the package-level UserVosBean, which must itself be Serializable for this
         * record to pass through Java serialization.
         */
        private List<UserVosBean> userVos;
        private String venuesCategory;
        private int isSendFlower;
        private int isAppraise;
        /**
         * Has a getter but no setter, so only a mapper that writes fields directly, as Gson does,
         * can fill it.
         */
        private String academicCourseId;

        public String getAcademicCourseId() {
            return academicCourseId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSkuOrderId() {
            return skuOrderId;
        }

        public void setSkuOrderId(String skuOrderId) {
            this.skuOrderId = skuOrderId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getVenuesName() {
            return venuesName;
        }

        public void setVenuesName(String venuesName) {
            this.venuesName = venuesName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSkuSn() {
            return skuSn;
        }

        public void setSkuSn(String skuSn) {
            this.skuSn = skuSn;
        }

        public String getCourtTypeName() {
            return courtTypeName;
        }

        public void setCourtTypeName(String courtTypeName) {
            this.courtTypeName = courtTypeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public List<UserVosBean> getUserVos() {
            return userVos;
        }

        public void setUserVos(List<UserVosBean> userVos) {
            this.userVos = userVos;
        }

        public String getVenuesCategory() {
            return venuesCategory;
        }

        public void setVenuesCategory(String venuesCategory) {
            this.venuesCategory = venuesCategory;
        }

        public int getIsSendFlower() {
            return isSendFlower;
        }

        public void setIsSendFlower(int isSendFlower) {
            this.isSendFlower = isSendFlower;
        }

        public int getIsAppraise() {
            return isAppraise;
        }

        public void setIsAppraise(int isAppraise) {
            this.isAppraise = isAppraise;
        }

        /**
         * One coach linked to the record; static and Serializable like its parents, so it can be
         * built and serialized alone.
         */
        public static class AcademicCourseCoachSimpVosBean implements Serializable {
            private String coachId;
            private String coachName;
            /**
             * coachPhone and coachPhoto are kept exactly as sent; nothing here checks their
             * format.
             */
            private String coachPhone;
            private String coachPhoto;
            /**
             * Int code as sent; 0 when absent, so an absent key and a sent 0 look the same.
             */
            private int male;



            public String getCoachId() {
                return coachId;
            }

            public void setCoachId(String coachId) {
                this.coachId = coachId;
            }

            public String getCoachName() {
                return coachName;
            }

            public void setCoachName(String coachName) {
                this.coachName = coachName;
            }

            public String getCoachPhone() {
                return coachPhone;
            }

            public void setCoachPhone(String coachPhone) {
                this.coachPhone = coachPhone;
            }

            public String getCoachPhoto() {
                return coachPhoto;
            }

            public void setCoachPhoto(String coachPhoto) {
                this.coachPhoto = coachPhoto;
            }

            public int getMale() {
                return male;
            }

            public void setMale(int male) {
                this.male = male;
            }
        }
    }

}
