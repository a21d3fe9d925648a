/*
 * Same fields and shape as MyLearnGroupResult: a Result plus separate InviteOrderSearchVos and
 * SplicingOrderSearchVos lists. Either list is null, not empty, when never set.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class MyLearnJoinResult extends Result {

    private List<InviteOrderSearchVos> inviteOrderSearchVos;
    private List<SplicingOrderSearchVos> splicingOrderSearchVos;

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
