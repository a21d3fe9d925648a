/*
 * Holds one page of ShoukeDataX entries together with its paging and count values.
 */
package com.zenvara.tennis.coachtob.bean

data class ShoukeData(
    val currentPage: Int,
    val dataList: List<ShoukeDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
