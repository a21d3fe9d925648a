/*
 * One page of ChildrenSearchRow entries, with total and totalPage counts and an untyped extraData.
 */
package com.syvolio.man.bean

data class ChildrenSearchData(
    val extraData: Any,
    val rows: List<ChildrenSearchRow>,
    val total: Int,
    val totalPage: Int
)
