/*
 * Wrapper pairing a VipPriceData payload with msg and status strings, the same shape as
 * ViewRefundBean.
 */
package com.zenvara.tennis.bean

data class VipPriceBean(
    val data: VipPriceData,
    val msg: String,
    val status: String
)
