/*
 * Holds one item record of eleven String and Int fields, none with defaults.
 */
package com.syvolio.man.bean

/**
 * MySFQDetailData's item list holds SkuOrderItemVosBean, not this type.
 */
data class MySFQDetailSkuOrderItemVo(
    val courtName: String,
    val id: String,
    val isHelp: Int,
    val name: String,
    val num: Int,
    val skuDate: String,
    val skuSN: String,
    val skuTime: String,
    val skuType: String,
    val type: Int,
    val venuesName: String,
)
