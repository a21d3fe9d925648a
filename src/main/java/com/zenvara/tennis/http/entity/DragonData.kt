package com.zenvara.tennis.http.entity

/**
 * Des:龙王数据
 */
data class DragonData(
    val id: String,
    val iverticalImg: String,
    val intro: String,
    val type: Int,
)
