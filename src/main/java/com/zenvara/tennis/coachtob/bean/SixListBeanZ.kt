/*
 * Holds one page of ChildrenClassX items with Int paging counters, while extraData is left untyped
 * as Any.
 */
package com.zenvara.tennis.coachtob.bean

data class SixListBeanZ(
    val currentPage: Int,
    val dataList: List<ChildrenClassX>,
    val extraData: Any,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
