package com.syvolio.main.entity.bean;

/**
 * EventBus message asking the main page to switch to a tab (by its index).
 */
public class ChangeTabMsgBean {
    private int tab;

    public ChangeTabMsgBean(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }
}
