/*
 * Pairs msg and status strings with one Venuesponyinfovo payload.
 */
package com.zenvara.tennis.coach.bean

data class VenueTrainningBean(
        var msg: String,
        var status: String,
        var venuesponyinfovo: Venuesponyinfovo
)
