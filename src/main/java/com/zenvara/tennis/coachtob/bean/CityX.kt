/*
 * Holds one city record as an immutable value, nesting its province as a ProvinceX.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * All properties are non-null, so every field must be supplied at construction.
 */
data class CityX(
    val addTime: String,
    val cityCode: String,
    val enabled: Double,
    val firstChar: String,
    val hot: Double,
    val id: String,
    val jianpin: String,
    val lat: String,
    val lng: String,
    val mergerShortName: String,
    val name: String,
    val pinyin: String,
    val province: ProvinceX,
    val remark: String,
    val shortName: String,
    val state: Double,
    val updateTime: String,
    val zipCode: String
)
