/*
 * Holds a notice's id, title and date-time, all as non-null strings.
 */
package com.zenvara.tennis.bean

data class MatchNoticeSearchVo(
    val dateTime: String,
    val id: String,
    val title: String
)
