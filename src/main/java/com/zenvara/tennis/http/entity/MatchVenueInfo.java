/*
 * Plain serializable holder for one venue's id, name, logo and address, read and written only
 * through its getters and setters. MatchVenuesResult.VenuesVosBean extends it to add its per-venue
 * list fields.
 */
package com.zenvara.tennis.http.entity;

import java.io.Serializable;

public class MatchVenueInfo implements Serializable {

    private String id;
    private String name;
    private String logo;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
