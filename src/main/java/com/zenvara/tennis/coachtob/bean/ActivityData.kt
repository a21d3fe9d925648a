/*
 * Describes one activity as plain values, nesting a list of CityTennisActivityItemSearchVo items.
 */
package com.zenvara.tennis.coachtob.bean

/**
 * Every property is non-null, so each one must be supplied when an instance is built.
 */
data class ActivityData(
    val address: String,
    val cityTennisActivityItemSearchVos: List<CityTennisActivityItemSearchVo>,
    val cycle: String,
    val discription: String,
    val id: String,
    val img: String,
    val imgType: Int,
    val isShare: Int,
    val iverticalImg: String,
    val joinScore: Int,
    val saleChannel: Int,
    val shareImg: String,
    val state: Int,
    val title: String,
    val venuesStatus: Int
)
