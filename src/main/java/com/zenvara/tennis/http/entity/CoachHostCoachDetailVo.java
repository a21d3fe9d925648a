package com.zenvara.tennis.http.entity;

import java.util.List;

/**
 * Coach detail record that also inherits the Result fields. It holds qualification text,
 * playing-style and rating counts kept as ints, a photo, and the names of the venues. It also
 * offers one derived value, the sum of the six comment counts.
 */
public class CoachHostCoachDetailVo extends Result{
    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    /**
     * Starts as an empty string rather than null, so getQualifications reads "" until something
     * else is set.
     */
    private  String  qualifications="";
    /**
     * These are primitive ints, so each one reads 0 until it is set. Comment counts that were
     * never filled in therefore add nothing to getTotalComment.
     */
    private  int hand,backhand,racket,comment1,comment2,comment3,comment4,comment5,comment6;
    private int tennisAge;
    private String photo;
    /**
     * Holds null until set. Callers must check for null before they iterate.
     */
    private List<String> venuesNames;

    public int getHand() {
        return hand;
    }

    public void setHand(int hand) {
        this.hand = hand;
    }

    public int getBackhand() {
        return backhand;
    }

    public void setBackhand(int backhand) {
        this.backhand = backhand;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<String> getVenuesNames() {
        return venuesNames;
    }

    public void setVenuesNames(List<String> venuesNames) {
        this.venuesNames = venuesNames;
    }

    /**
     * This value is computed on every call and never stored. For example, comment1 to comment6 of
     * 1, 2, 0, 3, 0 and 4 give 10. The sum covers only comment1 through comment6.
     */
    public int getTotalComment() {
        return comment1+comment2+comment3+comment4+comment5+comment6;
    }
}
