/*
 * Pairs a mutable list of team rows with total and page counts, so rows can be added or removed in
 * place.
 */
package com.zenvara.tennis.bean

data class TurnTeamBean(
    val rows: MutableList<TurnTeamRow>,
    val total: Int,
    val totalPage: Int
)
