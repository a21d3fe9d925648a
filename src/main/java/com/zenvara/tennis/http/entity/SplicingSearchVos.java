/*
 * Groups an id, a start-time string, an int state and the list of UserVo participants for one
 * splicing entry.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class SplicingSearchVos {

    private String id;
    private String startTime;
    private int state;
    /**
     * Null until set. getUserVos returns this same list, so edits through it reach the bean.
     */
    private List<UserVo> userVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<UserVo> getUserVos() {
        return userVos;
    }

    public void setUserVos(List<UserVo> userVos) {
        this.userVos = userVos;
    }

}
