package com.zenvara.tennis.coachtob.bean

/**
 * 学生
 */

data class UserCourseJiaowuStudent(
    val addTime: String,
    val birthday: String,
    val birthdayStr: String,
    val desc: String,
    val enabled: Double,
    val gender: Double,
    val id: String,
    val lastestDay: Any,
    val lastestDesc: Any,
    val lastestTime: Any,
    val mobile: String,
    val name: String,
    val sumPayYear: Any,
    val type: Double,
    val updateTime: String,
    val wxId: Any
)
