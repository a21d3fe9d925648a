/*
 * Carries the same paging fields as CourseListData except extraData, holding CourseStudentDataX
 * rows instead of course entries.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseStudentData(
    val currentPage: Int,
    val dataList: List<CourseStudentDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
