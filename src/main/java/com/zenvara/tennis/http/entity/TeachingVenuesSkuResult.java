/*
 * Extends Result with one list of TeachingVenuesSkuDate entries, which is null until set and is
 * returned by reference.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TeachingVenuesSkuResult extends Result {

    private List<TeachingVenuesSkuDate> skulistvos;

    public List<TeachingVenuesSkuDate> getSkulistvos() {
        return skulistvos;
    }

    public void setSkulistvos(List<TeachingVenuesSkuDate> skulistvos) {
        this.skulistvos = skulistvos;
    }

}
