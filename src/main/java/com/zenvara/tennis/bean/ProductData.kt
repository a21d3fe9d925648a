package com.zenvara.tennis.bean

import com.syvolio.main.entity.bean.CityTennisProductItemSearchVos

/**
 * The item list holds CityTennisProductItemSearchVos from com.syvolio.main.entity.bean, a different
 * type from ProductDetailData's CityTennisProductItemSearchVo.
 */
data class ProductData(
    val benifit: Double,
    val description: String,
    val id: String,
    val img: String,
    val isShare: Int,
    val memberPrice: String,
    val name: String,
    val price: Double,
    val shareImg: String,
    val type: Int,
    val cityTennisProductItemSearchVos: MutableList<CityTennisProductItemSearchVos>,
    val venuesStatus: Int
)
