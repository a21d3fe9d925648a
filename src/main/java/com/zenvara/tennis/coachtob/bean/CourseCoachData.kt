/*
 * Holds one page of CourseCoachDataX records together with the paging counters sent alongside
 * them.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseCoachData(
    val currentPage: Int,
    val dataList: List<CourseCoachDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
