/*
 * Holds one article entry for a listing. It has ids for the article and its category, a title, an
 * image, a nickname, a read count, a praise count and a squence number. Every field is stored
 * exactly as set.
 */
package com.zenvara.tennis.http.entity;

public class FindArticle {

    private String id;
    private String cmsCategroyId;
    private String title;
    private String img;
    private String nickname;
    /**
     * The read count is a String while praisenumber is an int, so the two counts need different
     * handling. readnumber must be parsed before any arithmetic.
     */
    private String readnumber;
    private int praisenumber;
    /**
     * squence is an int that reads 0 when unset, and nothing in this class sorts by it.
     */
    private int squence;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCmsCategroyId() {
        return cmsCategroyId;
    }

    public void setCmsCategroyId(String cmsCategroyId) {
        this.cmsCategroyId = cmsCategroyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReadnumber() {
        return readnumber;
    }

    public void setReadnumber(String readnumber) {
        this.readnumber = readnumber;
    }

    public int getPraisenumber() {
        return praisenumber;
    }

    public void setPraisenumber(int praisenumber) {
        this.praisenumber = praisenumber;
    }

    public int getSquence() {
        return squence;
    }

    public void setSquence(int squence) {
        this.squence = squence;
    }

}
