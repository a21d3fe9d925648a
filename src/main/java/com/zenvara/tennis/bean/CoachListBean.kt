/*
 * Response wrapper holding a list of CoachList entries plus status and message.
 */
package com.zenvara.tennis.bean

data class CoachListBean(
    val data: List<CoachList>,
    val msg: String,
    val status: String
)
