/*
 * Pairs msg and status strings with one Venuesstudytagvo payload.
 */
package com.zenvara.tennis.coach.bean

data class VenueStudyTagBean(
        var msg: String,
        var status: String,
        var venuesstudytagvo: Venuesstudytagvo
)
