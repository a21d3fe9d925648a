/*
 * Response wrapper that adds a list of CoachTeachingVenues, in venuesCoachSearchVos, to the
 * inherited Result fields.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class CoachTeachingVenuesResult extends Result {

    private List<CoachTeachingVenues> venuesCoachSearchVos;

    /**
     * Returns the stored list as it is, which is null if it was never set.
     */
    public List<CoachTeachingVenues> getVenuesCoachSearchVos() {
        return venuesCoachSearchVos;
    }

    public void setVenuesCoachSearchVos(List<CoachTeachingVenues> venuesCoachSearchVos) {
        this.venuesCoachSearchVos = venuesCoachSearchVos;
    }


}
