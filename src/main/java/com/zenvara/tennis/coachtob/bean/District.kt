/*
 * Immutable data holder for a district record that nests its city as a CityX value.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * enabled is a Double rather than a Boolean, and every field is declared non-null.
 */
data class District(
        val addTime: String,
        val city: CityX,
        val cityCode: String,
        val enabled: Double,
        val firstChar: String,
        val id: String,
        val jianpin: String,
        val mergerShortName: String,
        val name: String,
        val pinyin: String,
        val remark: String,
        val shortName: String,
        val updateTime: String,
        val zipCode: String
)
