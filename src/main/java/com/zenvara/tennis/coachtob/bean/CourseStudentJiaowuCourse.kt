/*
 * Immutable course record. Its jiaowuClass, jiaowuCoachNames and updateTime fields are typed Any,
 * so readers must check their runtime type before use.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseStudentJiaowuCourse(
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
