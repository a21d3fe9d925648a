/*
 * Carries an integer data value alongside a message and status string.
 */
package com.zenvara.tennis.bean

data class HomeMsgBean(
    val data: Int,
    val msg: String,
    val status: String
)
