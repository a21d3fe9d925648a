/*
 * Holds an update notice as four strings: version, state, title and description text. state is
 * text, so compare it with equals, e.g. "2".equals(state), which also stays false when state is
 * null.
 */
package com.syvolio.main.entity.bean;

/**
 * 版本更新信息：state 为 "2" 时强制更新
 */
public class CheckForUpdateBean {
    private String version;
    private String state;
    private String title;
    private String discription;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }
}
