/*
 * Wraps a single DownWindOrderVo with an Int status and a message.
 */
package com.zenvara.tennis.coach.bean

data class DownWindOrder(
    val status: Int,
    val msg: String,
    val downwindordervo: DownWindOrderVo
)
