/*
 * One page of JobSearchRow results, with total and totalPage counts.
 */
package com.zenvara.tennis.recruit.bean

import androidx.annotation.Keep

@Keep
data class JobWantListBean(
        val extraData: Any,
        val rows: MutableList<JobSearchRow>,
        val total: Int,
        val totalPage: Int
)
