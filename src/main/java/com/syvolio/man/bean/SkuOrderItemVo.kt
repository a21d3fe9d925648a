/*
 * Holds one order line item; num, type and isHelp are Doubles, while skuDate and skuTime stay
 * plain strings.
 */
package com.syvolio.man.bean

data class SkuOrderItemVo(
    val courtName: String,
    val id: String,
    val isHelp: Double,
    val name: String,
    val num: Double,
    val skuDate: String,
    val skuSN: String,
    val skuTime: String,
    val skuType: String,
    val type: Double,
    val venuesName: String
)
