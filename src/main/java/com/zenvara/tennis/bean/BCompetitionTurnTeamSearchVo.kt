package com.zenvara.tennis.bean

/**
 * One side of a match (VSSearchBean): the turn-team id, its team and seed flag. An empty slot is
 * BCompetitionTurnTeamSearchVo(false), with no id and no team; isChange marks a side picked for
 * swapping.
 */
data class BCompetitionTurnTeamSearchVo(
    var isChange: Boolean = false,
    val id: String? = null,
    val isSeeded: Int = 0
) {
    lateinit var competitionTeamSearchVo: CompetitionTeamSearchVo
}
