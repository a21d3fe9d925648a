/*
 * Immutable value bundling one venue's display and contact fields, all held as strings.
 */
package com.zenvara.tennis.bean

data class VenuesSimpleVo(
    val address: String,
    val id: String,
    val logo: String,
    val name: String,
    val openPony: String,
    val phone: String
)
