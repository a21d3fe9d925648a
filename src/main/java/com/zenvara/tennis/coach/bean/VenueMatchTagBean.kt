/*
 * Pairs a list of Venuesmatchtagvo items with msg and status strings in one mutable data class.
 */
package com.zenvara.tennis.coach.bean

data class VenueMatchTagBean(
    var msg: String,
    var status: String,
    var venuesmatchtagvos: List<Venuesmatchtagvo>
)
