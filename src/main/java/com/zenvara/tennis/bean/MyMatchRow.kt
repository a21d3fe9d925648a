/*
 * Holds one match record with city, address, ball summary and integer state codes; its times and
 * price are Strings, while MyMatchJoinRow keeps price as a Double.
 */
package com.zenvara.tennis.bean

data class MyMatchRow(
    val citySimpleVo: CitySimpleVo,
    val endTime: String,
    val id: String,
    val iverticalImg:String,
    val name: String,
    val price: String,
    val startTime: String,
    val address: String,
    val ballSearchVo: BallSearchVo,
    val state: Int,
    val teamNum: Int,
    val isChild: Int,
    val status: Int
)
