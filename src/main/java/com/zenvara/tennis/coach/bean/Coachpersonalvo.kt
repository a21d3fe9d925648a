/*
 * A mutable data class of string fields, a Double teachHours and two Int fields.
 */
package com.zenvara.tennis.coach.bean

data class Coachpersonalvo (
        var img: String,
        var isV: Int,
        var male: Int,
        var realname: String,
        var teachHours: Double,
        var userId: String
)
