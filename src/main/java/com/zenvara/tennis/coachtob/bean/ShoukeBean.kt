/*
 * Wraps one ShoukeData payload with msg and status strings, all non-null.
 */
package com.zenvara.tennis.coachtob.bean

data class ShoukeBean(
    val data: ShoukeData,
    val msg: String,
    val status: String
)
