/*
 * Holds a user's id, nickname, photo, level and add time; the two growth fields are typed only as
 * Any.
 */
package com.zenvara.tennis.bean

data class UserSimpleVo(
    val growth: Any,
    val id: String,
    val level: Int,
    val nickname: String,
    val addTime: String,
    val photo: String,
    val usedGrowth: Any
)
