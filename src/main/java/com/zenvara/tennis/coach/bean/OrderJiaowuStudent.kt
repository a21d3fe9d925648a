/*
 * Immutable student record; birthday, birthdayStr, isAuto, sumPayYear, updateTime and wxId are
 * typed Any, so readers must check or cast them before typed use.
 */
package com.zenvara.tennis.coach.bean

data class OrderJiaowuStudent(
    val addTime: String,
    val birthday: Any,
    val birthdayStr: Any,
    val desc: String,
    val enabled: Int,
    val gender: Int,
    val id: String,
    val isAuto: Any,
    val lastestDay: Int,
    val lastestDesc: String,
    val lastestTime: String,
    val mobile: String,
    val name: String,
    val sumPayYear: Any,
    val type: Int,
    val updateTime: Any,
    val wxId: Any
)
