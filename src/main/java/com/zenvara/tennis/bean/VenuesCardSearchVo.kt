/*
 * Carries one venue card's id, image, name, point and price, plus an integer type.
 */
package com.zenvara.tennis.bean

data class VenuesCardSearchVo(
    val id: String,
    val img: String,
    val name: String,
    val point: Double,
    val price: Double,
    val type: Int
)
