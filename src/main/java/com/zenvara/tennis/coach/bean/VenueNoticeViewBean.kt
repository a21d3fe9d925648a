/*
 * Wraps a single Venuesnoticevo with msg and status strings, and every one of the three fields is
 * a non-null var.
 */
package com.zenvara.tennis.coach.bean

data class VenueNoticeViewBean(
    var msg: String,
    var status: String,
    var venuesnoticevo: Venuesnoticevo
)
