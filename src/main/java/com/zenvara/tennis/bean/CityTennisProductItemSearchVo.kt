/*
 * Product entry with prices as Double; only bottonType is mutable, defaulting to 0.
 */
package com.zenvara.tennis.bean

data class CityTennisProductItemSearchVo(
    val benifit: Any,
    val id: String,
    val img: String,
    val memberPrice: Double,
    val name: String,
    val num: Int,
    val price: Double,
    var bottonType: Int = 0,
    val status: Int
)
