package com.zenvara.tennis.coach.bean

/**
 * 公告列表和详情2
 */
data class VenuesNoticePVo(
    var addTime: String,
    var id: String,
    var title: String
)
