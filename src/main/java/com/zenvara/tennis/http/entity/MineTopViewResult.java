/*
 * Holds a profile summary response: a status and msg string pair plus one UsertopvoBean with the
 * user's profile figures. Unlike the Result-based classes beside it, it declares status and msg
 * itself. Both it and the nested bean are Serializable, so the whole response can be written with
 * Java serialization. The bean mixes four public fields with private ones behind accessors, and
 * its toString covers only part of the private set, which this class's toString passes on.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MineTopViewResult implements Serializable {

    /**
     * status and msg are declared here rather than inherited, so code that expects a Result cannot
     * take this class.
     */
    private String status;
    private String msg;
    private UsertopvoBean usertopvo;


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

    public UsertopvoBean getUsertopvo() {
        return usertopvo;
    }

    public void setUsertopvo(UsertopvoBean usertopvo) {
        this.usertopvo = usertopvo;
    }

    @Override
    public String toString() {
        // Prints the nested bean through UsertopvoBean.toString, so the partial field list there
        // applies here too. A null bean prints as "null".
        return "MineTopViewResult{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", usertopvo=" + usertopvo +
                '}';
    }

    /**
     * A static nested class, so it can be created without a MineTopViewResult instance and
     * serialized on its own.
     */
    public static class UsertopvoBean implements Serializable {

        /**
         * These four are public with no accessors, so callers read and assign them directly. A
         * tool that finds properties only through getters and setters will not see them.
         */
        public String platformMemberEndTime;
        public int platformMemberState;
        public int venuesCategory;
        public String mobile;
        private String photo;
        private String nickname;
        private int male;
        private String id;
        private int isIdentify;
        private int train;
        private int activeness;
        /**
         * scores and money are doubles, so a value such as 12.5 is kept, while points, grade and
         * maxGradeScore hold whole numbers only.
         */
        private double scores;
        private int points;
        private int grade;
        private String gradeName;
        private int maxGradeScore;
        private double money;
        private int flower;
        /**
         * These two switches are ints rather than booleans, and an unset one reads 0.
         */
        private int isShowCoachManageButton;
        private int isShowVenuesManageButton;

        /**
         * The three member price values are strings, not numbers, so they keep the sender's text
         * and must be parsed before any arithmetic. platformMemberDays is an int.
         */
        private String platformMemberPrice;
        private int platformMemberDays;

        /**
         * isV, couponNum and isHaveMessage read 0 when never set, the same as a sent 0.
         */
        private int isV;
        private int couponNum;
        private int isHaveMessage;

        /**
         * level and growth have accessors but are absent from toString.
         */
        private int level;

        private String platformMemberNewPrice;
        private String platformMemberRenewPrice;

        private int growth;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getGrowth() {
            return growth;
        }

        public void setGrowth(int growth) {
            this.growth = growth;
        }

        public String getPlatformMemberNewPrice() {
            return platformMemberNewPrice;
        }

        public void setPlatformMemberNewPrice(String platformMemberNewPrice) {
            this.platformMemberNewPrice = platformMemberNewPrice;
        }

        public String getPlatformMemberRenewPrice() {
            return platformMemberRenewPrice;
        }

        public void setPlatformMemberRenewPrice(String platformMemberRenewPrice) {
            this.platformMemberRenewPrice = platformMemberRenewPrice;
        }

        public String getPlatformMemberPrice() {
            return platformMemberPrice;
        }

        public void setPlatformMemberPrice(String platformMemberPrice) {
            this.platformMemberPrice = platformMemberPrice;
        }

        public int getPlatformMemberDays() {
            return platformMemberDays;
        }

        public void setPlatformMemberDays(int platformMemberDays) {
            this.platformMemberDays = platformMemberDays;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public int getIsV() {
            return isV;
        }

        public void setIsV(int isV) {
            this.isV = isV;
        }

        public int getIsHaveMessage() {
            return isHaveMessage;
        }

        public void setIsHaveMessage(int isHaveMessage) {
            this.isHaveMessage = isHaveMessage;
        }

        public int getIsShowCoachManageButton() {
            return isShowCoachManageButton;
        }

        public void setIsShowCoachManageButton(int isShowCoachManageButton) {
            this.isShowCoachManageButton = isShowCoachManageButton;
        }

        public int getIsShowVenuesManageButton() {
            return isShowVenuesManageButton;
        }

        public void setIsShowVenuesManageButton(int isShowVenuesManageButton) {
            this.isShowVenuesManageButton = isShowVenuesManageButton;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getMale() {
            return male;
        }

        public void setMale(int male) {
            this.male = male;
        }

        public int getIsIdentify() {
            return isIdentify;
        }

        public void setIsIdentify(int isIdentify) {
            this.isIdentify = isIdentify;
        }

        public int getTrain() {
            return train;
        }

        public void setTrain(int train) {
            this.train = train;
        }

        public int getActiveness() {
            return activeness;
        }

        public void setActiveness(int activeness) {
            this.activeness = activeness;
        }

        public double getScores() {
            return scores;
        }

        public void setScores(double scores) {
            this.scores = scores;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public int getMaxGradeScore() {
            return maxGradeScore;
        }

        public void setMaxGradeScore(int maxGradeScore) {
            this.maxGradeScore = maxGradeScore;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getFlower() {
            return flower;
        }

        public void setFlower(int flower) {
            this.flower = flower;
        }

        @Override
        public String toString() {
            // Prints fifteen private fields, from photo to isShowVenuesManageButton. It leaves out
            // id, level, growth, isV, couponNum, isHaveMessage, the member prices and days, and
            // the four public fields.
            return "UsertopvoBean{" +
                    "photo='" + photo + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", male=" + male +
                    ", isIdentify=" + isIdentify +
                    ", train=" + train +
                    ", activeness=" + activeness +
                    ", scores=" + scores +
                    ", points=" + points +
                    ", grade=" + grade +
                    ", gradeName='" + gradeName + '\'' +
                    ", maxGradeScore=" + maxGradeScore +
                    ", money=" + money +
                    ", flower=" + flower +
                    ", isShowCoachManageButton=" + isShowCoachManageButton +
                    ", isShowVenuesManageButton=" + isShowVenuesManageButton +
                    '}';
        }
    }
}
