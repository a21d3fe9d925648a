package com.zenvara.tennis.coach.bean;

import java.io.Serializable;

/**
 * One bookable time slot of the 预约上课 screen: its time text and whether it is chosen.
 */
public class YuYueTimeBean implements Serializable {

    private boolean chuck;
    private String time;

    public YuYueTimeBean(String time) {
        this.time = time;
    }

    public boolean isChuck() {
        return chuck;
    }

    public void setChuck(boolean chuck) {
        this.chuck = chuck;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
