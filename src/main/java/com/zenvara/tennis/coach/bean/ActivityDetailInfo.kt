package com.zenvara.tennis.coach.bean

/**
 * @describe 活动详情请求结果
 */
data class ActivityDetailInfo
(
    //状态
    val status : Int,
    val msg : String,
    val citytennisactivityvo : ActivityDetail?
)
