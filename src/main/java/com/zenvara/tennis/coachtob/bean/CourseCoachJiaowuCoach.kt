/*
 * Coach profile record; as a data class it gets value-based equals, hashCode and copy.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseCoachJiaowuCoach(
    val addTime: String,
    val birthday: String,
    val birthdayStr: String,
    val desc: String,
    val enabled: Int,
    val gender: Int,
    val id: String,
    val mobile: String,
    val name: String,
    val updateTime: String
)
