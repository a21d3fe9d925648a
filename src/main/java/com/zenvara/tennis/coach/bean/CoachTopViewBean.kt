/*
 * Wraps a single Coachpersonalvo together with a message and a status string.
 */
package com.zenvara.tennis.coach.bean

data class CoachTopViewBean(
        var coachpersonalvo: Coachpersonalvo,
        var msg: String,
        var status: String
)
