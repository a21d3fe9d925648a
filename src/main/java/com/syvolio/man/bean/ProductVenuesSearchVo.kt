/*
 * Describes one venue product by id, name, introduction and Double price, with Int min and
 * persons.
 */
package com.syvolio.man.bean

data class ProductVenuesSearchVo(
    val id: String,
    val introduction: String,
    val min: Int,
    val name: String,
    val persons: Int,
    val price: Double
)
