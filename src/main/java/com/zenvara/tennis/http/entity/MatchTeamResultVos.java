/*
 * Serializable per-team result row with an id, a number, a name, a photo, a score string and a win
 * code, each with plain accessors.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchTeamResultVos implements Serializable {

    private String id;
    private int num;
    private String palyName;
    private String photo;
    /**
     * scores is free text and win is an int that reads 0 until set. Nothing here derives win from
     * scores.
     */
    private String scores;
    private int win;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPalyName() {
        return palyName;
    }

    public void setPalyName(String palyName) {
        this.palyName = palyName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public int getWin() {
        return win;
    }

    public void setWin(int win) {
        this.win = win;
    }

}
