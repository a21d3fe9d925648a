/*
 * Holds a coach's profile as a mutable bean. An outer object carries a message and a status string
 * and wraps one nested record with hand, backhand, racket, tennisAge, photo, qualifications, venue
 * names and six comment counters. Callers fill it through the setters and read it back through the
 * getters. The only computed value is the total of the six counters. Both classes implement
 * Serializable, so an instance and its nested record can pass through Java serialization as long
 * as the venue list can too.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

public class CoachInfoBean implements Serializable {

    /**
     * Null until setCoachvo is called, so callers must check it before reading the nested fields.
     */
    private CoachvoBean coachvo;
    private String msg;
    /**
     * Kept as a string, so any check against a status value compares text, not numbers.
     */
    private String status;

    public CoachvoBean getCoachvo() {
        return coachvo;
    }

    public void setCoachvo(CoachvoBean coachvo) {
        this.coachvo = coachvo;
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
     * Static nested, so it can be created without an outer CoachInfoBean. Every int field reads 0
     * until it is set.
     */
    public static class CoachvoBean implements Serializable{

        private int backhand;
        private int comment1;
        private int comment2;
        private int comment3;
        private int comment4;
        private int comment5;
        private int comment6;
        private int hand;
        private String photo;
        private String qualifications;
        private int racket;
        private int tennisAge;
        /**
         * Null until set. The getter returns the stored list object itself, so changes made
         * through it show up in this bean.
         */
        private List<String> venuesNames;

        //总点评数
        public int getTotalComment(){
            // Adds the six counters on each call instead of storing a total, so it always matches
            // the current fields. For example, 3, 0, 2, 1, 0 and 4 give 10. Plain int addition
            // wraps around past Integer.MAX_VALUE.
            return comment1+comment2+comment3+comment4+comment5+comment6;
        }

        public int getBackhand() {
            return backhand;
        }

        public void setBackhand(int backhand) {
            this.backhand = backhand;
        }

        public int getComment1() {
            return comment1;
        }

        public void setComment1(int comment1) {
            this.comment1 = comment1;
        }

        public int getComment2() {
            return comment2;
        }

        public void setComment2(int comment2) {
            this.comment2 = comment2;
        }

        public int getComment3() {
            return comment3;
        }

        public void setComment3(int comment3) {
            this.comment3 = comment3;
        }

        public int getComment4() {
            return comment4;
        }

        public void setComment4(int comment4) {
            this.comment4 = comment4;
        }

        public int getComment5() {
            return comment5;
        }

        public void setComment5(int comment5) {
            this.comment5 = comment5;
        }

        public int getComment6() {
            return comment6;
        }

        public void setComment6(int comment6) {
            this.comment6 = comment6;
        }

        public int getHand() {
            return hand;
        }

        public void setHand(int hand) {
            this.hand = hand;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getQualifications() {
            return qualifications;
        }

        public void setQualifications(String qualifications) {
            this.qualifications = qualifications;
        }

        public int getRacket() {
            return racket;
        }

        public void setRacket(int racket) {
            this.racket = racket;
        }

        public int getTennisAge() {
            return tennisAge;
        }

        public void setTennisAge(int tennisAge) {
            this.tennisAge = tennisAge;
        }

        public List<String> getVenuesNames() {
            return venuesNames;
        }

        public void setVenuesNames(List<String> venuesNames) {
            this.venuesNames = venuesNames;
        }
    }
}
