/*
 * Compact user record held in a row's userSimpVos list; flowerNum is a String.
 */
package com.zenvara.tennis.coach.bean

data class ZuBanListUserSimpVo(
    val flowerNum: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String
)
