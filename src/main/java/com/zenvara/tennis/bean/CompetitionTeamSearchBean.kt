package com.zenvara.tennis.bean

/**
 * One entrant of a group, flattened from TurnTeamRow and its CompetitionTeamSearchVo for the
 * group table: team id, name, photo, seed flag, wins, number and the leader's user id.
 */
data class CompetitionTeamSearchBean(
    val id: String,
    val name: String,
    val photo: String,
    val isSeeded: Int,
    val win: Int,
    val num: Int,
    val userId: String
)
