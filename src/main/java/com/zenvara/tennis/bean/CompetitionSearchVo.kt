/*
 * Immutable competition record with nested ball and city summaries, plus name, price, counts and
 * times kept as unparsed strings.
 */
package com.zenvara.tennis.bean

data class CompetitionSearchVo(
    val ballSearchVo: BallSearchVo,
    val citySimpleVo: CitySimpleVo,
    val endTime: String,
    val id: String,
    val isChild: Int,
    val iverticalImg: String,
    val name: String,
    val price: Double,
    val startTime: String,
    val address: String,
    val state: Int,
    val status: Int,
    val teamNum: Int
)
