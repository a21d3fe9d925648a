/*
 * Immutable order item: skuSN, skuTime and skuType strings, venue name, integer count and two
 * integer flags.
 */
package com.zenvara.tennis.bean

data class SkuOrderItemVo(
    val id: String,
    val isHelp: Int,
    val name: String,
    val num: Int,
    val skuSN: String,
    val skuTime: String,
    val skuType: String,
    val type: Int,
    val venuesName: String
)
