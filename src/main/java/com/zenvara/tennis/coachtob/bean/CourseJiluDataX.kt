/*
 * One class record, with the same field names as CourseCoachJiaowuCourse, but jiaowuClass is a
 * CourseJiluJiaowuClass, jiaowuCoachNames a String and comment Any.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseJiluDataX(
        val addTime: String,
        val comment: Any,
        val enabled: Int,
        val id: String,
        val jiaowuClass: CourseJiluJiaowuClass,
        val jiaowuCoachNames: String,
        val name: String,
        val num: Int,
        val startTime: String,
        val updateTime: Any
)
