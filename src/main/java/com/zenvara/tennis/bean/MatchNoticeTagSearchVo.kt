/*
 * Pairs a title with its content text, both non-null strings.
 */
package com.zenvara.tennis.bean

data class MatchNoticeTagSearchVo(
    val content: String,
    val title: String
)
