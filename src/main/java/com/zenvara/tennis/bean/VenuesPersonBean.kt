/*
 * Wraps a status string and a message around one VenuesPersonData payload.
 */
package com.zenvara.tennis.bean

data class VenuesPersonBean(
    val data: VenuesPersonData,
    val msg: String,
    val status: String
)
