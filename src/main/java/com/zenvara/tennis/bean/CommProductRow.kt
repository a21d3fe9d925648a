/*
 * Immutable record of one product entry: text, image and price fields, integer flags, and a nested
 * ProductBean.CityTennisProductOrderSearchVos list.
 */
package com.zenvara.tennis.bean

import com.syvolio.main.entity.bean.ProductBean

/**
 * price is a Double but memberPrice is a String, so compare them only after converting one.
 */
data class CommProductRow(
    val description: String,
    val id: String,
    val img: String,
    val isShare: Int,
    val status: Int,
    val total: Int,
    val totalNum: Int,
    val memberPrice: String,
    val name: String,
    val price: Double,
    val shareImg: String,
    val type: Int,
    val cityTennisProductOrderSearchVos: List<ProductBean.CityTennisProductOrderSearchVos>
)
