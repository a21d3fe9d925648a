/*
 * Extends Result with one list of TeachingVenuesAvailableVo entries. The setter stores the
 * caller's list itself rather than a copy.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TeachingVenuesAvailableResult extends Result  {

    private List<TeachingVenuesAvailableVo> venuesListVo;

    public List<TeachingVenuesAvailableVo> getVenuesListVo() {
        return venuesListVo;
    }

    public void setVenuesListVo(List<TeachingVenuesAvailableVo> venuesListVo) {
        this.venuesListVo = venuesListVo;
    }
}
