/*
 * Same status and message shape as PayOrderBean, but it carries a Skuorder instead.
 */
package com.zenvara.tennis.bean

data class PayOrderDetailBean(
    val msg: String,
    val skuorder: Skuorder,
    val status: String
)
