/*
 * Extends Result with one list of TeachingDuty entries, which is stored and returned as the same
 * reference.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TeachingDutyResult extends Result {
    private List<TeachingDuty> dutySearchVos;

    public List<TeachingDuty> getDutySearchVos() {
        return dutySearchVos;
    }

    public void setDutySearchVos(List<TeachingDuty> dutySearchVos) {
        this.dutySearchVos = dutySearchVos;
    }
}
