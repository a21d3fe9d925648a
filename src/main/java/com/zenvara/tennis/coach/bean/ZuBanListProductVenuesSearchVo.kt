/*
 * Product details nested in every ZuBanListRow, with a Double price and two Int fields.
 */
package com.zenvara.tennis.coach.bean

data class ZuBanListProductVenuesSearchVo(
    val id: String,
    val introduction: String,
    val min: Int,
    val name: String,
    val persons: Int,
    val price: Double
)
