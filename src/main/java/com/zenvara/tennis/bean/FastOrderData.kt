/*
 * Holds one page of FastOrderRow entries together with the overall total and page count.
 */
package com.zenvara.tennis.bean

data class FastOrderData(
    val extraData: Any,
    val rows: List<FastOrderRow>,
    val total: Int,
    val totalPage: Int
)
