/*
 * Immutable flat record with four Double discounts, Double price and point, weekday and time
 * fields, and Int flags.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * updateTime is typed Any, so its runtime type must be checked before use.
 */
data class CardBeanDataX(
    val addTime: String,
    val desc: String,
    val discountA: Double,
    val discountB: Double,
    val discountC: Double,
    val discountD: Double,
    val enabled: Int,
    val endStartTime: String,
    val endWeekDay: Int,
    val id: String,
    val img: String,
    val name: String,
    val point: Double,
    val price: Double,
    val startTime: String,
    val startWeekDay: Int,
    val status: Int,
    val type: Int,
    val updateTime: Any
)
