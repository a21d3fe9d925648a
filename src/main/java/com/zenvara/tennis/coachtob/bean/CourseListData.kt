/*
 * One page of course entries together with its page number, page size, offset and overall totals.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseListData(
    val currentPage: Int,
    val dataList: List<CourseListDataX>,
    val extraData: Any,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
