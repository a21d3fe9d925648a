/*
 * Top-level wrapper pairing one page of course-student data with message and status strings.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseStudentBean(
    val `data`: CourseStudentData,
    val msg: String,
    val status: String
)
