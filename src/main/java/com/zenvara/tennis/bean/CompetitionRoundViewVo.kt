/*
 * Immutable record of one round: its number, its state and its match summaries.
 */
package com.zenvara.tennis.bean

data class CompetitionRoundViewVo(
    val competitionVsSimpleVos: List<CompetitionVsSimpleVo>,
    val id: String,
    val round: Int,
    val state: Int
)
