/*
 * Immutable value holder for one city record with its nested Province; equality, hashing and
 * copy() cover all eighteen properties.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * Coordinates are strings and enabled, hot and state are Double, so callers must convert them
 * before doing arithmetic.
 */
data class City(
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
    val province: Province,
    val remark: String,
    val shortName: String,
    val state: Double,
    val updateTime: String,
    val zipCode: String
)
