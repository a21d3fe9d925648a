/*
 * Immutable record of one activity item with title, content, pricing and counters; data-class
 * equality covers all eleven fields.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * num is typed Int here, unlike CityTennisActivityItemVo.
 */
data class CityTennisActivityItemSearchVo(
    val benifit: Double,
    val content: String,
    val cycle: String,
    val growth: Int,
    val id: String,
    val memberDiscountFee: Double,
    val memberPrice: Double,
    val num: Int,
    val price: Double,
    val state: Int,
    val title: String
)
