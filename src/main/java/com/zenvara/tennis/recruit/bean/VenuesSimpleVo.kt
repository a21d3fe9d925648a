/*
 * Immutable venue record in which openPony is a Double and every other field is a String.
 */
package com.zenvara.tennis.recruit.bean

data class VenuesSimpleVo(
    val address: String,
    val id: String,
    val logo: String,
    val name: String,
    val openPony: Double,
    val phone: String
)
