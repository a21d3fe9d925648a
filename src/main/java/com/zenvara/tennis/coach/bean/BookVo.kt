/*
 * Immutable value with ten required, non-null fields; data class gives it field-by-field equality.
 */
package com.zenvara.tennis.coach.bean

data class BookVo(
        val id: String,
        val url: String,
        val title: String,
        val shareImg: String,
        val discription: String,
        val content: String,
        val readNum: Int,
        val platformMemberStatus: Int,
        val joinScore: Int,
        val type: Int
)
