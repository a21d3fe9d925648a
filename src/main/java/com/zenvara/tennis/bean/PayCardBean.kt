/*
 * Response wrapper that pairs a PayCardData payload with its message and status strings.
 */
package com.zenvara.tennis.bean

data class PayCardBean(
    val data: PayCardData,
    val msg: String,
    val status: String
)
