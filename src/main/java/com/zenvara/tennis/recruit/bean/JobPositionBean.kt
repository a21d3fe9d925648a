/*
 * Immutable wrapper around a read-only List of JobPositionRow, plus total, totalPage and untyped
 * extraData.
 */
package com.zenvara.tennis.recruit.bean

data class JobPositionBean(
    val extraData: Any,
    val rows: List<JobPositionRow>,
    val total: Int,
    val totalPage: Int
)
