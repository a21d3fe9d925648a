/*
 * Paged result that carries RaceSchListRow rows together with the total count and the total page
 * count.
 */
package com.zenvara.tennis.bean

data class RaceSchListBean(
    val rows: List<RaceSchListRow>,
    val total: Int,
    val totalPage: Int
)
