/*
 * Holds one page of ProductListDataX items with counters placing it in the full result.
 */
package com.zenvara.tennis.coachtob.bean

data class ProductListData(
    val currentPage: Int,
    val dataList: List<ProductListDataX>,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
