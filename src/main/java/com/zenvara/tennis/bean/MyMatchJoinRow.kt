/*
 * Pairs Double amount and price, sn and state with a CompetitionSearchVo.
 */
package com.zenvara.tennis.bean

data class MyMatchJoinRow(
    val amount: Double,
    val competitionSearchVo: CompetitionSearchVo,
    val id: String,
    val price: Double,
    val sn: String,
    val state: Int
)
