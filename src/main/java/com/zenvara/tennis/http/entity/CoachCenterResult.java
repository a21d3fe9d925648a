/*
 * Response wrapper that holds one CoachCenterInfo in venuescoachcentervo next to the inherited
 * Result fields. The sample in the field comment shows counts such as total and comment1 to
 * comment9 arriving as numbers.
 */
package com.zenvara.tennis.http.entity;

public class CoachCenterResult extends Result {

    /**
     * venuescoachcentervo : {"id":"0_abstract","date":"","hour":null,"isShow":"","total":0,"tennisAge":0,"teachAges":0,"comment7":0,"comment1":0,"comment2":0,"comment3":0,"comment4":0,"comment5":0,"comment6":0,"comment9":0}
     */

    private CoachCenterInfo venuescoachcentervo;

    /**
     * Returns null until a value has been set.
     */
    public CoachCenterInfo getVenuescoachcentervo() {
        return venuescoachcentervo;
    }

    public void setVenuescoachcentervo(CoachCenterInfo venuescoachcentervo) {
        this.venuescoachcentervo = venuescoachcentervo;
    }


}
