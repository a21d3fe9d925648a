/*
 * Mutable value holder that pairs an action string with an int resource value; the constructor
 * sets both, and each has a plain getter and setter.
 */
package com.zenvara.tennis.view.information;

public class DynamicActionBean {
    private String action;
    private int actionRes;
    public DynamicActionBean(String action, int actionRes) {
        this.action = action;
        this.actionRes = actionRes;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getActionRes() {
        return actionRes;
    }

    public void setActionRes(int actionRes) {
        this.actionRes = actionRes;
    }
}
