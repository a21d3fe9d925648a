/*
 * Carries a message, a number and a status that is typed as String.
 */
package com.zenvara.tennis.coach.bean

data class CityIndexViewBean (
    var msg: String,
    var num: Int,
    var status: String
)
