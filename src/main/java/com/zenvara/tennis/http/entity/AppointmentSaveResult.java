/*
 * Holds the reply to saving an appointment: a status string, a message and a nested
 * AppointmentBean that carries only an id and an sn. Setters store values unchanged, and
 * appointment stays null until it is set.
 */
package com.zenvara.tennis.http.entity;

public class AppointmentSaveResult {

    private String status;
    private String msg;
    private AppointmentBean appointment;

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

    public AppointmentBean getAppointment() {
        return appointment;
    }

    public void setAppointment(AppointmentBean appointment) {
        this.appointment = appointment;
    }

    /**
     * ConfirmJoinOrderResult.AppointmentorderBean reuses this nested type, so a change here
     * changes both replies.
     */
    public static class AppointmentBean {

        private String id;
        private String sn;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

    }
}
