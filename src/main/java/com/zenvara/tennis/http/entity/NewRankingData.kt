/*
 * One ranking page: rows, total and totalPage counts, plus a single extra entry.
 */
package com.zenvara.tennis.http.entity

data class NewRankingData(
    val extraData: NewRankingExtraData,
    val rows: List<NewRankingRow>,
    val total: Int,
    val totalPage: Int
)
