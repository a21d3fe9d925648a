/*
 * Wraps a list of MyMatchRow records with total and totalPage counts.
 */
package com.zenvara.tennis.bean

data class MyMatchBean(
    val extraData: Any,
    val rows: List<MyMatchRow>,
    val total: Int,
    val totalPage: Int
)
