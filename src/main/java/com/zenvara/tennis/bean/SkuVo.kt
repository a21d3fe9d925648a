/*
 * Immutable value holder keeping dates and times as Strings and price, lightPrice and amount as
 * Doubles.
 */
package com.zenvara.tennis.bean

data class SkuVo(
    val amount: Double,
    val courtId: String,
    val endTime: String,
    val id: String,
    val lightPrice: Double,
    val name: String,
    val price: Double,
    val skuDate: String,
    val skuInfoId: String,
    val skuOrderType: String,
    val startTime: String
)
