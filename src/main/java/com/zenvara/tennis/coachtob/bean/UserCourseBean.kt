/*
 * Wraps one UserCourseData page together with a status string and a message string.
 */
package com.zenvara.tennis.coachtob.bean

data class UserCourseBean(
    val data: UserCourseData,
    val msg: String,
    val status: String
)
