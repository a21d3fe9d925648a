package com.zenvara.tennis.coach.bean

import java.util.ArrayList

/**
 * Describe:同城列表数据
 */

data class SameCity(
    val status: Int,
    val msg: String,
    val total: Int,
    val totalPage: Int,
    val pageSize: Int,
    val activitySearchVos: ArrayList<City>?
)
