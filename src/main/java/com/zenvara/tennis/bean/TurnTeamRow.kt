/*
 * Describes one team row in which isSeeded and isChange can be reassigned after construction, and
 * isChange defaults to false.
 */
package com.zenvara.tennis.bean

data class TurnTeamRow(
    val competitionGroupSearchVo: Any,
    val competitionTeamSearchVo: CompetitionTeamSearchVo,
    val id: String,
    var isSeeded: Int,
    val win: Int,
    val num: Int,
    var isChange: Boolean = false
)
