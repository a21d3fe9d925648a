/*
 * Immutable record of one ZuBanInfoData entry: times kept as strings, amount and price as doubles,
 * state flags as ints, plus nested class and venue views.
 */
package com.syvolio.man.bean

/**
 * cancelTime and successTime are typed Any, so readers must check their runtime type before use.
 */
data class ZuBanInfoData(
    val addTime: String,
    val amount: Double,
    val cancelTime: Any,
    val channel: String,
    val consignee: String,
    val countdownTimes: Int,
    val id: String,
    val inviteClassViewVo: InviteClassViewVo,
    val isInitiated: Int,
    val paymentTime: String,
    val phone: String,
    val price: Double,
    val sn: String,
    val state: Int,
    val successTime: Any,
    val venuesSimpleVo: VenuesSimpleVo
)
