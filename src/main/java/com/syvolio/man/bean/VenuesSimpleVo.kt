/*
 * Holds a short set of venue fields, every one of them a String.
 */
package com.syvolio.man.bean

data class VenuesSimpleVo(
    val address: String,
    val id: String,
    val logo: String,
    val name: String,
    val openPony: String,
    val phone: String
)
