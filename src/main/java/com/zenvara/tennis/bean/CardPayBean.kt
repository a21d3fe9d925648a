/*
 * Wraps a CardPayData payload with the message and status strings.
 */
package com.zenvara.tennis.bean

data class CardPayBean(
    val data: CardPayData,
    val msg: String,
    val status: String
)
