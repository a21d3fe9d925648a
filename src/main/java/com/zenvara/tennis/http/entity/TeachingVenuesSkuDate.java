/*
 * Groups TeachingVenuesSku slots under one times label, with a check flag that stays false until
 * setCheck(true) runs.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class TeachingVenuesSkuDate {

    private String times;
    private boolean check;
    /**
     * getSkuVos returns this list itself, not a copy, and it is null until set.
     */
    private List<TeachingVenuesSku> skuVos;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<TeachingVenuesSku> getSkuVos() {
        return skuVos;
    }

    public void setSkuVos(List<TeachingVenuesSku> skuVos) {
        this.skuVos = skuVos;
    }

}
