/*
 * Wraps one CourseCoachData page with the status and msg strings beside it.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseCoachBean(
    val data: CourseCoachData,
    val msg: String,
    val status: String
)
