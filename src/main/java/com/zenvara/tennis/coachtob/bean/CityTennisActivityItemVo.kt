/*
 * Immutable activity item record that lacks the search variant's benifit and growth fields.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * num is typed Any, so check its runtime type before use.
 */
data class CityTennisActivityItemVo(
    val content: String,
    val cycle: String,
    val id: String,
    val memberDiscountFee: Double,
    val memberPrice: Double,
    val num: Any,
    val price: Double,
    val state: Int,
    val title: String
)
