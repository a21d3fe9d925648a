/*
 * Common base for response classes; each subclass adds its payload fields beside these four.
 */
package com.zenvara.tennis.http.entity;

/**
 * 接口应答的公共部分：status 为 1 时成功，否则 msg 为提示；分页列表带 totalPage；
 * 确认类操作另带处理后的 state
 */
public class Result {

    /**
     * An int, so a status that is never set reads 0, which counts as failure under the equals-1
     * rule. Subclasses such as MineRankingResult inherit this int, while MyBookingList and
     * MyHalvedMatchResult declare their own String status.
     */
    private int status;
    private String msg;
    private int totalPage;
    private int state;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
