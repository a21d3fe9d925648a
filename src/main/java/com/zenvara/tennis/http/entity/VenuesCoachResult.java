/*
 * Extends Result with three lists: geteverytime strings, venuescoachvos rows and skuorderitemvos
 * rows. Each list stays null until its setter runs.
 */
package com.zenvara.tennis.http.entity;

import java.util.List;

public class VenuesCoachResult extends Result {

    /**
     * Each getter in this class returns the stored list itself, so changes made through it are
     * seen by every holder of this result.
     */
    private List<String> geteverytime;
    private List<CoachVos> venuescoachvos;
    private List<Skuorderitemvos> skuorderitemvos;

    public List<String> getGeteverytime() {
        return geteverytime;
    }

    public void setGeteverytime(List<String> geteverytime) {
        this.geteverytime = geteverytime;
    }

    public List<CoachVos> getVenuescoachvos() {
        return venuescoachvos;
    }

    public void setVenuescoachvos(List<CoachVos> venuescoachvos) {
        this.venuescoachvos = venuescoachvos;
    }

    public List<Skuorderitemvos> getSkuorderitemvos() {
        return skuorderitemvos;
    }

    public void setSkuorderitemvos(List<Skuorderitemvos> skuorderitemvos) {
        this.skuorderitemvos = skuorderitemvos;
    }

}
