/*
 * Immutable holder for one activity's title, image, cycle, state, prices, join score and location.
 */
package com.zenvara.tennis.coach.bean

data class Activities(
    val id: String,
    val iverticalImg: String,
    val state: Int,
    val title: String,
    val cycle: String,
    val joinScore: Int,
    val price: String,
    val memberPrice: Double,
    val cityName: String,
    val address: String
)
