/*
 * Wraps one Matchnoticevo with a status string and a message string.
 */
package com.zenvara.tennis.bean

data class MatchNoticeViewBean(
    val matchnoticevo: Matchnoticevo,
    val msg: String,
    val status: String
)
