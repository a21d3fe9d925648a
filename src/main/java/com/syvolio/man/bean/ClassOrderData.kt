/*
 * One page of ClassOrderRow entries, with total and totalPage counts and an untyped extraData.
 */
package com.syvolio.man.bean

data class ClassOrderData(
    val extraData: Any,
    val rows: List<ClassOrderRow>,
    val total: Int,
    val totalPage: Int
)
