/*
 * Holds one page of OrderDataX records plus paging counters such as currentPage and totalPage.
 */
package com.zenvara.tennis.coach.bean

data class OrderData(
    val currentPage: Int,
    val dataList: List<OrderDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
