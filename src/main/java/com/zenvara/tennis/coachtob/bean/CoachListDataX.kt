/*
 * One coach entry where gender is Int but enabled is Double, and birthday, birthdayStr, updateTime
 * and venues are typed Any.
 */
package com.zenvara.tennis.coachtob.bean

data class CoachListDataX(
    val addTime: String,
    val birthday: Any,
    val birthdayStr: Any,
    val desc: String,
    val enabled: Double,
    val gender: Int,
    val id: String,
    val mobile: String,
    val name: String,
    val updateTime: Any,
    val venues: Any
)
