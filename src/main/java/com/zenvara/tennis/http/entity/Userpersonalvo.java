/*
 * Holds a user's personal summary: a photo, a nickname, four counters kept as strings (train,
 * activeness, scores, points) and three int fields. Each field is declared directly above its own
 * getter and setter.
 */
package com.zenvara.tennis.http.entity;

public class Userpersonalvo {

    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * train, activeness, scores and points are Strings, so numeric use needs a parse. As text,
     * "10" sorts before "9".
     */
    private String train;

    public String getTrain() {
        return train;
    }

    public void setTrain(String train) {
        this.train = train;
    }

    private String activeness;

    public String getActiveness() {
        return activeness;
    }

    public void setActiveness(String activeness) {
        this.activeness = activeness;
    }

    private String scores;

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * male, isIdentify and isV all start at 0 when not set.
     */
    private int male;

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    private int isIdentify;

    public int getIsIdentify() {
        return isIdentify;
    }

    public void setIsIdentify(int isIdentify) {
        this.isIdentify = isIdentify;
    }

    private int isV;

    public int getIsV() {
        return isV;
    }

    public void setIsV(int isV) {
        this.isV = isV;
    }

}
