/*
 * Pairs a UserCourseJiaowuCourse with a UserCourseJiaowuStudent, plus a string id and addTime, a
 * Double enabled value and an untyped updateTime.
 */
package com.zenvara.tennis.coachtob.bean

data class UserCourseDataX(
    val addTime: String,
    val enabled: Double,
    val id: String,
    val jiaowuCourse: UserCourseJiaowuCourse,
    val jiaowuStudent: UserCourseJiaowuStudent,
    val updateTime: Any
)
