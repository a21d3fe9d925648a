package com.zenvara.tennis.coach.bean

/**
 * Describe:同城活动详情
 */

data class SameCityActivityDetailResponse(
    val status: Int,
    val msg: String,
    val activityvo: SameCityActivityDetail
)
