/*
 * Holds one Academiccoursevo together with msg and status strings, all as non-null mutable
 * properties.
 */
package com.zenvara.tennis.coach.bean

data class VenueJiaoWuViewBean(
    var academiccoursevo: Academiccoursevo,
    var msg: String,
    var status: String
)
