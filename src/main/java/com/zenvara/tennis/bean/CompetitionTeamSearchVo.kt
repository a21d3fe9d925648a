/*
 * Immutable team record: name, photo, userId, Int isLeader flag and order summary.
 */
package com.zenvara.tennis.bean

data class CompetitionTeamSearchVo(
    val competitionOrderSearchVo: CompetitionOrderSearchVo,
    val id: String,
    val isLeader: Int,
    val name: String,
    val userId: String,
    val photo: String
)
