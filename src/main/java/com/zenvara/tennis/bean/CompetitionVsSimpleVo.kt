/*
 * Immutable record of two team strings with their Int scores, an id and a win string.
 */
package com.zenvara.tennis.bean

data class CompetitionVsSimpleVo(
        val ateam: String,
        val aScore: Int,
        val bScore: Int,
        val bteam: String,
        val id: String,
        val win: String
)
