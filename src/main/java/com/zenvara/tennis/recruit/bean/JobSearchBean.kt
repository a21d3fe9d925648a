/*
 * Wraps a list of JobSearchRow entries with total and totalPage counts.
 */
package com.zenvara.tennis.recruit.bean

data class JobSearchBean(
    val extraData: Any,
    val rows: List<JobSearchRow>,
    val total: Int,
    val totalPage: Int
)
