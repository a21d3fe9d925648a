/*
 * Holds one page of ClassDataX entries plus paging counters such as total and totalPage.
 */
package com.zenvara.tennis.coachtob.bean

data class ClassData(
    val currentPage: Int,
    val dataList: List<ClassDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
