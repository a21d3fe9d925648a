package com.zenvara.tennis.bean

/**
 * The fields match BallSearchVo but in another order, so destructuring positions differ.
 */
data class BallViewBeanData(
        val competitionType: Int,
        val id: Int,
        val name: String
)
