/*
 * Immutable value holding one card entry's name, image, point, price, type and discount text.
 */
package com.zenvara.tennis.bean

data class PayCardRow(
    val id: String,
    val img: String,
    val name: String,
    val point: Double,
    val price: Double,
    val type: Int,
    val lowestDiscount: String
)
