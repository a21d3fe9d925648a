/*
 * Holds a page of HomeTeachRow items plus total and page counts.
 */
package com.zenvara.tennis.bean

data class HomeTeachData(
    val extraData: Any,
    val rows: List<HomeTeachRow>,
    val total: Int,
    val totalPage: Int
)
