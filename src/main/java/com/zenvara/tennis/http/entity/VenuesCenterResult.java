/*
 * Extends Result with one VenuesCenterInfo field, which is null until its setter is called.
 */
package com.zenvara.tennis.http.entity;

public class VenuesCenterResult extends Result{

    private VenuesCenterInfo venuescentertopvo;

    public VenuesCenterInfo getVenuescentertopvo() {
        return venuescentertopvo;
    }

    public void setVenuescentertopvo(VenuesCenterInfo venuescentertopvo) {
        this.venuescentertopvo = venuescentertopvo;
    }

}
