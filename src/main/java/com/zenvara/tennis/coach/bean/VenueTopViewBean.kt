/*
 * Pairs msg and status strings with a mutable list of Venuescentertopvo entries.
 */
package com.zenvara.tennis.coach.bean

data class VenueTopViewBean(
        var msg: String,
        var status: String,
        var venuescentertopvos: MutableList<Venuescentertopvo>
)
