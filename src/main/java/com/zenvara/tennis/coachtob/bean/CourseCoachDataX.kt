/*
 * Pairs one CourseCoachJiaowuCoach with one CourseCoachJiaowuCourse and carries the fee and
 * timestamps for that pairing.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseCoachDataX(//课程教练关系
    val addTime: String,
    val enabled: Int,
    val fee: Int,
    val id: String,
    val jiaowuCoach: CourseCoachJiaowuCoach,
    val jiaowuCourse: CourseCoachJiaowuCourse,
    val updateTime: Any
)
