/*
 * One page of MyCardRow entries with total and totalPage counts; extraData is typed Any, so
 * equality defers to its own equals.
 */
package com.zenvara.tennis.bean

data class MyCardData(
    val extraData: Any,
    val rows: List<MyCardRow>,
    val total: Int,
    val totalPage: Int
)
