/*
 * Pairs a city id with its short name, compared by value.
 */
package com.zenvara.tennis.recruit.bean

data class CitySimpleVo(
    val id: String,
    val shortName: String
)
