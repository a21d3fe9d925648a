/*
 * Holds a payment order's amount, price, sn, dougongJson, state code and competition record.
 */
package com.zenvara.tennis.bean

data class MatchPayOrderBean(
    val amount: Double,
    val competitionSearchVo: CompetitionSearchVo,
    val id: String,
    val price: Double,
    val sn: String,
    val dougongJson: String,
    val state: Int
)
