/*
 * Matches CompetitionSearchVo without address, using CitySimpleVoX and a non-null Any startTime
 * that readers must type-check before use.
 */
package com.zenvara.tennis.bean

data class CompetitionSearchVoX(
    val ballSearchVo: BallSearchVo,
    val citySimpleVo: CitySimpleVoX,
    val endTime: String,
    val id: String,
    val isChild: Int,
    val iverticalImg: String,
    val name: String,
    val price: Double,
    val startTime: Any,
    val state: Int,
    val status: Int,
    val teamNum: Int
)
