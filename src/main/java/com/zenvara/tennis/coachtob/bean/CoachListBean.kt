/*
 * Response envelope that wraps one page of coach data with status and msg strings.
 */
package com.zenvara.tennis.coachtob.bean

data class CoachListBean(
    val data: CoachListData,
    val msg: String,
    val status: String
)
