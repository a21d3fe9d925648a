/*
 * Holds one course record with string times, an Int enabled value and an Int num, and three fields
 * typed Any (jiaowuClass, jiaowuCoachNames and updateTime) that callers must cast before use.
 */
package com.zenvara.tennis.coachtob.bean

data class ShoukeJiaowuCourse(
    val addTime: String,
    val comment: String,
    val enabled: Int,
    val id: String,
    val jiaowuClass: Any,
    val jiaowuCoachNames: Any,
    val name: String,
    val num: Int,
    val startTime: String,
    val updateTime: Any
)
