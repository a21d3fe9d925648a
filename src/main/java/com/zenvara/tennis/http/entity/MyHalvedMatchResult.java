/*
 * Paged list of the user's matches as MineMatchSearchVosBean entries, with a String status, a
 * message and totalPage. It declares these fields itself rather than extending Result, whose
 * status is an int.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MyHalvedMatchResult {

    private String status;
    private String msg;
    private int totalPage;
    private List<MineMatchSearchVosBean> mineMatchSearchVos;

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<MineMatchSearchVosBean> getMineMatchSearchVos() {
        return mineMatchSearchVos;
    }

    public void setMineMatchSearchVos(List<MineMatchSearchVosBean> mineMatchSearchVos) {
        this.mineMatchSearchVos = mineMatchSearchVos;
    }

}
