/*
 * Envelope whose payload is a single non-null Double, alongside msg and status strings.
 */
package com.zenvara.tennis.bean

data class MinPriceBean(
    val data: Double,
    val msg: String,
    val status: String
)
