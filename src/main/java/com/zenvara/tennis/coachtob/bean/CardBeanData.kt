/*
 * Immutable holder of integer counters, an untyped extraData and a list of CardBeanDataX entries.
 */
package com.zenvara.tennis.coachtob.bean

data class CardBeanData(
    val currentPage: Int,
    val dataList: List<CardBeanDataX>,
    val extraData: Any,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
