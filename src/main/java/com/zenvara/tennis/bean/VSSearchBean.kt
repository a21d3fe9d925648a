/*
 * Holds one pairing of two BCompetitionTurnTeamSearchVo sides, each with its own score and total,
 * plus id, orderNum, state and comment.
 */
package com.zenvara.tennis.bean

/**
 * The side, score, total and win fields are var and can be changed in place; the rest are fixed.
 */
data class VSSearchBean(
    var aCompetitionTurnTeamSearchVo: BCompetitionTurnTeamSearchVo,
    var aScore: Int,
    var aTotal: Int,
    var bTotal: Int,
    var bCompetitionTurnTeamSearchVo: BCompetitionTurnTeamSearchVo,
    var bScore: Int,
    val comment: String,
    val id: String,
    val orderNum: Int,
    val state: Int,
    var win: String
)
