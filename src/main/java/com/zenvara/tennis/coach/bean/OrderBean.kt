/*
 * Wraps an OrderData page of order records with msg and status strings.
 */
package com.zenvara.tennis.coach.bean

data class OrderBean(
    val `data`: OrderData,
    val msg: String,
    val status: String
)
