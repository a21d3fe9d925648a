/*
 * Wraps a list of MyMatchJoinRow records with total and totalPage counts.
 */
package com.zenvara.tennis.bean

data class MyMatchJoinBean(
    val extraData: Any,
    val rows: List<MyMatchJoinRow>,
    val total: Int,
    val totalPage: Int
)
