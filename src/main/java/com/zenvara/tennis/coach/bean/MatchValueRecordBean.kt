/*
 * Pairs a Matchrecordvo payload with msg and status strings.
 */
package com.zenvara.tennis.coach.bean

data class MatchValueRecordBean(
    var matchrecordvo: Matchrecordvo,
    var msg: String,
    var status: String
)
