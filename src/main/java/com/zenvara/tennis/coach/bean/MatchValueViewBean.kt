/*
 * Pairs a Matchvaluevo payload with msg and status strings; all three fields can be reassigned.
 */
package com.zenvara.tennis.coach.bean

data class MatchValueViewBean(
    var matchvaluevo: Matchvaluevo,
    var msg: String,
    var status: String
)
