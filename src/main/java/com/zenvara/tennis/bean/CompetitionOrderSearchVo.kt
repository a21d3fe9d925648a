/*
 * Data holder nesting a CompetitionSearchVo alongside amount, price, sn and state.
 */
package com.zenvara.tennis.bean

data class CompetitionOrderSearchVo(
    val amount: Double,
    val competitionSearchVo: CompetitionSearchVo,
    val id: String,
    val price: Double,
    val sn: String,
    val state: Int
)
