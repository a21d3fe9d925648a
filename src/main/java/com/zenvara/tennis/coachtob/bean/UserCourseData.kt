/*
 * Holds a page of UserCourseDataX items; every counter, currentPage included, is typed Double
 * rather than Int.
 */
package com.zenvara.tennis.coachtob.bean

data class UserCourseData(
    val currentPage: Double,
    val dataList: List<UserCourseDataX>,
    val offset: Double,
    val pageSize: Double,
    val realSize: Double,
    val total: Double,
    val totalPage: Double
)
