package com.zenvara.tennis.coachtob.bean

/**
 * 学生列表数据
 */

data class UserListBeanData(
    val currentPage: Double,
    val dataList: List<DataX>,
    val offset: Double,
    val pageSize: Double,
    val realSize: Double,
    val total: Double,
    val totalPage: Double
)
