/*
 * Wrapper pairing a ViewRefundData payload with msg and status strings.
 */
package com.zenvara.tennis.bean

data class ViewRefundBean(
    val data: ViewRefundData,
    val msg: String,
    val status: String
)
