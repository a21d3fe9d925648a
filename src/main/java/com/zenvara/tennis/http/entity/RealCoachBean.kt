/*
 * A page of Row items with total and totalPage counts, and no msg or status.
 */
package com.zenvara.tennis.http.entity

data class RealCoachBean(
    val rows: List<Row>,
    val total: Int,
    val totalPage: Int
)
