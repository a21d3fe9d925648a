/*
 * Holds card payment details; skuPrice is typed Any, so readers must check its runtime type before
 * use.
 */
package com.zenvara.tennis.bean

data class CardPayData(
    val amount: String,
    val channel: String,
    val id: String,
    val leftPoint: Double,
    val price: Double,
    val skuPrice: Any,
    val sn: String,
    val dougongJson: String,
    val state: Int,
    val type: Int,
    val venuesCardSearchVo: VenuesCardSearchVo
)
