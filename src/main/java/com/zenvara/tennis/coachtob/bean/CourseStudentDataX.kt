/*
 * Immutable record linking one course to one student, with its own id, enabled flag and
 * timestamps.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseStudentDataX(
    val addTime: String,
    val enabled: Int,
    val id: String,
    val jiaowuCourse: CourseStudentJiaowuCourse,
    val jiaowuStudent: CourseStudentJiaowuStudent,
    val updateTime: Any
)
