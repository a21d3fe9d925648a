/*
 * Wraps a single Academiccoachdailyvo together with a message and a status string.
 */
package com.zenvara.tennis.coach.bean

data class CoachWorkNoteDetailBean (
        var academiccoachdailyvo: Academiccoachdailyvo,
        var msg: String,
        var status: String
)
