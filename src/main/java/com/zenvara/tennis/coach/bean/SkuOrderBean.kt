/*
 * Wraps a Data payload together with a status string and a message.
 */
package com.zenvara.tennis.coach.bean

data class SkuOrderBean(
    val data: Data,
    val msg: String,
    val status: String
)
