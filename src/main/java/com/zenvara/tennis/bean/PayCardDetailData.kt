/*
 * Immutable detail for one pay card, with text, four discount strings, price and point as Doubles,
 * start and end times with Int weekdays, and a nested VenuesSimpleVo.
 */
package com.zenvara.tennis.bean

data class PayCardDetailData(
    val desc: String,
    val discountA: String,
    val discountB: String,
    val discountC: String,
    val discountD: String,
    val endStartTime: String,
    val endWeekDay: Int,
    val id: String,
    val img: String,
    val name: String,
    val point: Double,
    val price: Double,
    val startTime: String,
    val startWeekDay: Int,
    val type: Int,
    val venuesSimpleVo: VenuesSimpleVo
)
