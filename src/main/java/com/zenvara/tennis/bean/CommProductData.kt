/*
 * Holds CommProductRow entries with total and totalPage counts, plus extraData typed Any.
 */
package com.zenvara.tennis.bean

data class CommProductData(
    val extraData: Any,
    val rows: List<CommProductRow>,
    val total: Int,
    val totalPage: Int
)
