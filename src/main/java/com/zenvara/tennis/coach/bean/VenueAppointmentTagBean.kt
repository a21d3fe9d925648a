/*
 * Holds a response's message and status with its list of venue appointment tags.
 */
package com.zenvara.tennis.coach.bean

data class VenueAppointmentTagBean(
    var msg: String,
    var status: String,
    var venuesappointmenttagvos: MutableList<Venuesappointmenttagvo>
)
