/*
 * One course entry with its start and add times held as strings, an Int enabled flag, and its
 * nested class record.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseListDataX(
    val addTime: String,

    val comment: String,
    val enabled: Int,
    val id: String,
    val isLeft: Int,
    val jiaowuClass: CourseListJiaowuClass,
    val jiaowuCoachNames: Any,
    val name: String,
    val num: Int,
    val startTime: String,
    val updateTime: Any
)
