/*
 * Immutable wrapper pairing a single FastOrderData payload with msg and status strings.
 */
package com.zenvara.tennis.bean

data class FastOrderBean(
        val data: FastOrderData,
        val msg: String,
        val status: String
)
