/*
 * Carries one order's amounts, integer state and cancel codes, contact details, string timestamps,
 * and nested CompetitionSearchVo and UserSimpVo records, compared by value.
 */
package com.zenvara.tennis.bean

data class MatchOrderViewBean(
    val addTime: String,
    val amount: Double,
    val cancelType: Int,
    val channel: String,
    val competitionSearchVo: CompetitionSearchVo,
    val consignee: String,
    val id: String,
    val paymentTime: String,
    val phone: String,
    val price: Double,
    val refundAmount: Any,
    val sn: String,
    val state: Int,
    val successTime: String,
    val userSimpVo: UserSimpVo
)
