/*
 * A plain holder for one income record, the element type of the income list that UserInfoBean
 * carries.
 */
package com.syvolio.main.entity.bean;

/**
 * 会员收益记录：谁（nickname、photo）在 addTime 带来的收益 amount
 */
public class VIPVosBean {
    private String nickname;
    private String photo;
    private String addTime;
    /**
     * A string rather than a number, so records must be parsed before they can be summed;
     * UserInfoBean keeps its total as a double.
     */
    private String amount;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
