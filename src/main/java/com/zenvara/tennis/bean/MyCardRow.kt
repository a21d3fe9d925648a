/*
 * Holds one card record: amount, price, leftPoint and sn, integer state and type codes, and nested
 * card, venue and user summaries.
 */
package com.zenvara.tennis.bean

data class MyCardRow(
    val amount: Double,
    val channel: String,
    val id: String,
    val leftPoint: Double,
    val price: Double,
    val skuPrice: Any,
    val sn: String,
    val state: Int,
    val type: Int,
    val venuesCardSearchVo: MyCardBeanVenuesCardSearchVo,
    val venuesSimpleVo: VenuesSimpleVo,
    val userSimpVo: UserSimpVo
)
