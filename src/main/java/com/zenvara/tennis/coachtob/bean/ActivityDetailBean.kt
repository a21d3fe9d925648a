/*
 * Wraps a single Citytennisactivityvo together with a message and status string.
 */
package com.zenvara.tennis.coachtob.bean

data class ActivityDetailBean(
    val citytennisactivityvo: Citytennisactivityvo,
    val msg: String,
    val status: String
)
