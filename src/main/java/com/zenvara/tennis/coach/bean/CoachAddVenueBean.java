/*
 * Carries a venue list for a coach to pick from, each venue with an id, name and address. It also
 * holds a status, a page count, a weather string and appointment entries held as strings. Values
 * are stored and returned as set, with no paging or filtering done here.
 */
package com.zenvara.tennis.coach.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer read by the coach screens (Gson), with the fields those screens use.
 */
public class CoachAddVenueBean implements Serializable {

    private String dateweather;
    private List<String> appointmentSearchVos;
    /**
     * Total pages as text; paging code must parse it, and null means it was never set.
     */
    private String totalPage;
    /**
     * Venue entries in list order; returned by reference, so changes made through the getter reach
     * this bean.
     */
    private List<CoachAddVenueBean.VenuesListVoBean> venuesListVo;
    private String status;

    public String getDateweather() {
        return dateweather;
    }

    public void setDateweather(String dateweather) {
        this.dateweather = dateweather;
    }

    public List<String> getAppointmentSearchVos() {
        return appointmentSearchVos;
    }

    public void setAppointmentSearchVos(List<String> appointmentSearchVos) {
        this.appointmentSearchVos = appointmentSearchVos;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<CoachAddVenueBean.VenuesListVoBean> getVenuesListVo() {
        return venuesListVo;
    }

    public void setVenuesListVo(List<CoachAddVenueBean.VenuesListVoBean> venuesListVo) {
        this.venuesListVo = venuesListVo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One venue; the id is a string, so equality checks must use equals rather than ==.
     */
    public static class VenuesListVoBean implements Serializable {

        private String id;
        private String name;
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

}
