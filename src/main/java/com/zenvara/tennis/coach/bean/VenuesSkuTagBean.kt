/*
 * Pairs a response message and status with one Venuesskutagvo value.
 */
package com.zenvara.tennis.coach.bean

data class VenuesSkuTagBean(
    var msg: String,
    var status: String,
    var venuesskutagvo: Venuesskutagvo
)
