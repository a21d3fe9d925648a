/*
 * Immutable data class of eight non-null fields, compared by value.
 */
package com.syvolio.man.bean

data class ProductVenuesViewVo(
    val description: String,
    val id: String,
    val introduction: String,
    val min: Int,
    val minutes: String,
    val name: String,
    val persons: Int,
    val price: Double
)
