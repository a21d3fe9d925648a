/*
 * Immutable entry pairing a ShoukeJiaowuCoach with a ShoukeJiaowuCourse, plus fee, enabled and
 * timestamp fields.
 */
package com.zenvara.tennis.coachtob.bean

data class ShoukeDataX(
    val addTime: String,
    val enabled: Int,
    val fee: Double,
    val id: String,
    val jiaowuCoach: ShoukeJiaowuCoach,
    val jiaowuCourse: ShoukeJiaowuCourse,
    val updateTime: String
)
