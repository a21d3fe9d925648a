/*
 * Holds a detail reply: Int status, message and two nullable parts.
 */
package com.zenvara.tennis.coach.bean

data class TeachVideoDetail(
        val status: Int,
        val msg: String,
        val citytennisstudyvideovo: TeachVideoInfo?,
        val citytennisstudybookvo: BookVo?,
)
