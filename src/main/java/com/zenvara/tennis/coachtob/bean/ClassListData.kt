/*
 * Holds one page of ClassListDataX entries plus paging counters such as currentPage and total.
 */
package com.zenvara.tennis.coachtob.bean

data class ClassListData(
    val currentPage: Int,
    val dataList: List<ClassListDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
