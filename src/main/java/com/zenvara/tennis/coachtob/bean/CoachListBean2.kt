/*
 * Same envelope shape as CoachListBean, but its page uses Int counters and CoachListDataX2
 * entries.
 */
package com.zenvara.tennis.coachtob.bean

data class CoachListBean2(
    val `data`: CoachListData2,
    val msg: String,
    val status: String
)
