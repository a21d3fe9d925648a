package com.zenvara.tennis.coachtob.bean

/**
 * 教务项目
 */

data class CourseCoachJiaowuCourse(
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
