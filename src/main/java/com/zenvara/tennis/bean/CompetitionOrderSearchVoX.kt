/*
 * Same fields as CompetitionOrderSearchVo, but it nests a CompetitionSearchVoX instead.
 */
package com.zenvara.tennis.bean

data class CompetitionOrderSearchVoX(
    val amount: Double,
    val competitionSearchVo: CompetitionSearchVoX,
    val id: String,
    val price: Double,
    val sn: String,
    val state: Int
)
