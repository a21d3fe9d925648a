/*
 * Pairs msg and status strings with one Venuescenterremindvo payload.
 */
package com.zenvara.tennis.coach.bean

data class VenueRemindNum(
        var msg: String,
        var status: String,
        var venuescenterremindvo: Venuescenterremindvo
)
