/*
 * Immutable holder pairing status and message strings with a PayOrderSkuorder value.
 */
package com.zenvara.tennis.bean

data class PayOrderBean(
    val msg: String,
    val skuorder: PayOrderSkuorder,
    val status: String
)
