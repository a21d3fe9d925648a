/*
 * Immutable data class whose prices are strings and whose type is an integer.
 */
package com.syvolio.man.bean

data class Row(
    val description: String,
    val id: String,
    val img: String,
    val memberPrice: String,
    val name: String,
    val price: String,
    val type: Int
)
