/*
 * Paging metadata plus coach entries; every counter is Double, so callers must convert before
 * using one as an integer.
 */
package com.zenvara.tennis.coachtob.bean

data class CoachListData(
    val currentPage: Double,
    val dataList: List<CoachListDataX>,
    val offset: Double,
    val pageSize: Double,
    val realSize: Double,
    val total: Double,
    val totalPage: Double
)
