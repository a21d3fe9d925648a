/*
 * Pairs msg and status strings with a read-only list of PonyProductVenuesTemplateVos; status comes
 * last, so positional construction and destructuring follow that order.
 */
package com.zenvara.tennis.coach.bean

data class VenueTrainningCampWork(
        var msg: String,
        var ponyProductVenuesTemplateListVos: List<PonyProductVenuesTemplateVos>,
        var status: String
)
