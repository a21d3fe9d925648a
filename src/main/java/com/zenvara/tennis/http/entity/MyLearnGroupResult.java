package com.zenvara.tennis.http.entity;

import java.util.List;

public class MyLearnGroupResult extends Result {

    private int totalPage;
    private List<InviteOrderSearchVos> inviteOrderSearchVos;
    private List<SplicingOrderSearchVos> splicingOrderSearchVos;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<InviteOrderSearchVos> getInviteOrderSearchVos() {
        return inviteOrderSearchVos;
    }

    public void setInviteOrderSearchVos(List<InviteOrderSearchVos> inviteOrderSearchVos) {
        this.inviteOrderSearchVos = inviteOrderSearchVos;
    }

    public List<SplicingOrderSearchVos> getSplicingOrderSearchVos() {
        return splicingOrderSearchVos;
    }

    public void setSplicingOrderSearchVos(List<SplicingOrderSearchVos> splicingOrderSearchVos) {
        this.splicingOrderSearchVos = splicingOrderSearchVos;
    }

}
