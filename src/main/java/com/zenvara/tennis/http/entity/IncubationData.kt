package com.zenvara.tennis.http.entity

/**
 * Des:孵蛋活动列表数据
 */
data class IncubationData(
        val data: List<IncubationDataBean>,
        val msg: String,
        val status: String,
)
