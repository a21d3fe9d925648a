/*
 * Holds eight int values with getters and setters, and every setter returns this so calls can be
 * chained. For example, new Userdatavo().setHand(1).setRacket(2) sets two fields and leaves the
 * other six at 0.
 */
package com.zenvara.tennis.http.entity;

public class Userdatavo {
    /**
     * All eight fields are primitive ints, so none can be null, and an unset field cannot be told
     * apart from one explicitly set to 0.
     */
    private int flower;
    private int hand;
    private int backhand;
    private int racket;
    private int tennisAge;
    private int train;
    private int activeness;
    private int scores;

    public int getFlower() {
        return flower;
    }

    public Userdatavo setFlower(int flower) {
        this.flower = flower;
        return this;
    }

    public int getHand() {
        return hand;
    }

    public Userdatavo setHand(int hand) {
        this.hand = hand;
        return this;
    }

    public int getBackhand() {
        return backhand;
    }

    public Userdatavo setBackhand(int backhand) {
        this.backhand = backhand;
        return this;
    }

    public int getRacket() {
        return racket;
    }

    public Userdatavo setRacket(int racket) {
        this.racket = racket;
        return this;
    }

    public int getTennisAge() {
        return tennisAge;
    }

    public Userdatavo setTennisAge(int tennisAge) {
        this.tennisAge = tennisAge;
        return this;
    }

    public int getTrain() {
        return train;
    }

    public Userdatavo setTrain(int train) {
        this.train = train;
        return this;
    }

    public int getActiveness() {
        return activeness;
    }

    public Userdatavo setActiveness(int activeness) {
        this.activeness = activeness;
        return this;
    }

    public int getScores() {
        return scores;
    }

    /**
     * Like every setter here, it assigns the value and then returns the same instance, not a copy,
     * so a whole chain changes one object.
     */
    public Userdatavo setScores(int scores) {
        this.scores = scores;
        return this;
    }
}
