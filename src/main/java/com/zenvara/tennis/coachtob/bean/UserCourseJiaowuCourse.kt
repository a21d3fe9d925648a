package com.zenvara.tennis.coachtob.bean

/**
 * 课程 jiaowuCourse
 */

data class UserCourseJiaowuCourse(
    val addTime: String,
    val comment: String,
    val enabled: Double,
    val id: String,
    val jiaowuClass: Any,
    val jiaowuCoachNames: Any,
    val name: String,
    val num: Int,
    val startTime: String,
    val updateTime: Any
)
