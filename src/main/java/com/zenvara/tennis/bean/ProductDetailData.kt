/*
 * Holds one product's detail fields in a data class. Its item and order list types have no import,
 * so they resolve from this same package. Both lists are mutable, so any holder can add or remove
 * entries in place.
 */
package com.zenvara.tennis.bean

data class ProductDetailData(
    val cityTennisProductItemSearchVos: MutableList<CityTennisProductItemSearchVo>,
    val cityTennisProductOrderSearchVos: MutableList<CityTennisProductOrderSearchVo>,
    val content: String,
    val countdownTimes: Long,
    val description: String,
    val fullContent: String,
    val id: String,
    val img: String,
    val imgs: String,
    val isShare: Int,
    val name: String,
    val platformMemberStatus: Int,
    val shareImg: String,
    val status: Int,
    val total: Int,
    val totalNum: Int,
    val type: Int,
    val video: String
)
