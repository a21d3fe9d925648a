/*
 * Immutable record holding id, userId, name and photo strings, an Int isLeader flag and a nested
 * CompetitionOrderSearchVoX.
 */
package com.zenvara.tennis.bean

data class CompetitionTeamSearchVoX(
    val competitionOrderSearchVo: CompetitionOrderSearchVoX,
    val id: String,
    val userId: String,
    val isLeader: Int,
    val name: String,
    val photo: String
)
