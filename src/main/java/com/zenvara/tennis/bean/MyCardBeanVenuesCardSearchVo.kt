/*
 * Immutable card entry in which point and price are Doubles, type is an Int and lowestDiscount
 * stays a String.
 */
package com.zenvara.tennis.bean

data class MyCardBeanVenuesCardSearchVo(
    val id: String,
    val img: String,
    val name: String,
    val point: Double,
    val price: Double,
    val type: Int,
    val lowestDiscount: String
)
