/*
 * Describes one activity with its text, image links, prices, channel and state as plain values.
 */
package com.zenvara.tennis.bean

data class ActivityRow(
    val address: String,
    val cityTennisActivityItemSearchVos: List<Any>,
    val cycle: String,
    val discription: String,
    val id: String,
    val img: String,
    val imgType: Int,
    val isShare: Int,
    val iverticalImg: String,
    val joinScore: Int,
    val memberPrice: String,
    val price: String,
    val saleChannel: Int,
    val selectedItemId: String,
    val state: Int,
    val title: String
)
