/*
 * Mutable holder for a match's id, title, and times as strings, plus an integer state.
 */
package com.zenvara.tennis.coach.bean

data class Venuesmatchtagvo(var matchId: String,
                         var signupEndTime: String,
                         var startTime: String,
                         var title: String,
                         var state: Int) {


}
