/*
 * Extends Result with a list of AppointmentUserBean entries. uservos is null until setUservos is
 * called.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class AppointmentStudentResult extends Result {

    private List<AppointmentUserBean> uservos;

    public List<AppointmentUserBean> getUservos() {
        return uservos;
    }

    public void setUservos(List<AppointmentUserBean> uservos) {
        this.uservos = uservos;
    }

}
