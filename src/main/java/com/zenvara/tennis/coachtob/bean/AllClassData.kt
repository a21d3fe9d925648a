/*
 * Holds a list of AllClassDataX entries beside numeric fields such as currentPage and total, all
 * typed Double.
 */
package com.zenvara.tennis.coachtob.bean

data class AllClassData(
    val currentPage: Double,
    val dataList: List<AllClassDataX>,
    val offset: Double,
    val pageSize: Double,
    val realSize: Double,
    val total: Double,
    val totalPage: Double
)
