/*
 * Immutable coach details; updateTime is typed Any, unlike the String timestamps, so any non-null
 * value fits.
 */
package com.zenvara.tennis.coachtob.bean

data class ShoukeJiaowuCoach(
    val addTime: String,
    val birthday: String,
    val birthdayStr: String,
    val desc: String,
    val enabled: Int,
    val gender: Int,
    val id: String,
    val mobile: String,
    val name: String,
    val updateTime: Any
)
