package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class VenueVipMaggerBean implements Serializable {

    private String status;
    private int totalPage;
    private List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> memberVenuesMemberApplySearchVos;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> getMemberVenuesMemberApplySearchVos() {
        return memberVenuesMemberApplySearchVos;
    }

    public void setMemberVenuesMemberApplySearchVos(List<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> memberVenuesMemberApplySearchVos) {
        this.memberVenuesMemberApplySearchVos = memberVenuesMemberApplySearchVos;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class MemberVenuesMemberApplySearchVosBean implements Serializable {

    }
}
