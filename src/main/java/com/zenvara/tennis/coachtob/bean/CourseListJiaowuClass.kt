/*
 * Class record nested in each course entry, holding name, description, state and enabled flags.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseListJiaowuClass(
    val addTime: String,
    val desc: String,
    val enabled: Int,
    val id: String,
    val name: String,
    val state: Int,
    val updateTime: Any
)
