/*
 * Immutable record of string fields for one date; minPrice is a String, so numeric use needs
 * parsing.
 */
package com.zenvara.tennis.bean

data class Dateweather(
        val date: String,
        val minPrice: String,
        val type: String,
        val weather: String,
        val week: String
)
