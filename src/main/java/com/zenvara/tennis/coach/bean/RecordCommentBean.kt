package com.zenvara.tennis.coach.bean

/**
 * des:查找评论
 */
data class RecordCommentBean(
    var msg: String,
    var status: String,
    var venuescoachvos: List<Venuescoachvo>
)
