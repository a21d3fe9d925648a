/*
 * Carries one study list row as sixteen read-only values.
 */
package com.zenvara.tennis.bean

/**
 * Prices are Strings, while imgType, joinScore and state are Doubles and hasBought is an Int.
 */
data class StudyListRow(
    val address: String,
    val cityName: String,
    val cycle: String,
    val discription: String,
    val id: String,
    val img: String,
    val hasBought:Int,
    val imgType: Double,
    val iverticalImg: String,
    val joinScore: Double,
    val memberPrice: String,
    val price: String,
    val saleChannel: String,
    val selectedItemId: String,
    val state: Double,
    val title: String
)
