/*
 * Holds a user's ids, contact and profile fields, state and course tip.
 */
package com.zenvara.tennis.coach.bean

data class CourserRecordUserVo(
    var courseTip: Int,
    var id: String,
    var mobile: String,
    var nickname: String,
    var photo: String,
    var state: String,
    var username: String
)
