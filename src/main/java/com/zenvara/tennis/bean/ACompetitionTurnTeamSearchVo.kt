/*
 * Pairs a team's group and team details with an id, a seeding value and a mutable change flag.
 */
package com.zenvara.tennis.bean

data class ACompetitionTurnTeamSearchVo(
    val competitionGroupSearchVo: CompetitionGroupSearchVo,
    val competitionTeamSearchVo: CompetitionTeamSearchVo,
    val id: String,
    var isChange: Boolean,
    val isSeeded: Int
)
