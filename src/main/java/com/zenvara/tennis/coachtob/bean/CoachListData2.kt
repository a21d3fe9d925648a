/*
 * Paging metadata with Int counters and CoachListDataX2 entries, unlike the Double counters in
 * CoachListData.
 */
package com.zenvara.tennis.coachtob.bean

data class CoachListData2(
    val currentPage: Int,
    val dataList: List<CoachListDataX2>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
