/*
 * Immutable wrapper bundling a message, an integer status and a PaySwitchBeanData payload.
 */
package com.zenvara.tennis.coach.bean

data class PaySwitchBean(
    val msg: String,
    val data: PaySwitchBeanData,
    val status: Int
)
