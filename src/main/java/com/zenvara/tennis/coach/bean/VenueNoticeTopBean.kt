/*
 * Wraps a single Venuesnoticetopvo with msg and status strings, and every one of the three fields
 * is a non-null var.
 */
package com.zenvara.tennis.coach.bean

data class VenueNoticeTopBean(
    var msg: String,
    var status: String,
    var venuesnoticetopvo: Venuesnoticetopvo
)
