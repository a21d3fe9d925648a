/*
 * Holds a list of rows plus total and page counts; extraData stays untyped.
 */
package com.zenvara.tennis.bean

data class RoundSearchBean(
    val extraData: Any,
    val rows: List<RoundSearchRow>,
    val total: Int,
    val totalPage: Int
)
