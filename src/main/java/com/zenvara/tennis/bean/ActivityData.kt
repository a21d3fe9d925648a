/*
 * Holds one page of activity rows together with the total count and page count.
 */
package com.zenvara.tennis.bean

data class ActivityData(
    val extraData: Any,
    val rows: List<ActivityRow>,
    val total: Int,
    val totalPage: Int
)
