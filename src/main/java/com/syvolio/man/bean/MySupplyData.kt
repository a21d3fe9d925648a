/*
 * Holds a page of MySupplyRow items, with total and page counts typed as Double.
 */
package com.syvolio.man.bean

data class MySupplyData(
    val extraData: Any,
    val rows: List<MySupplyRow>,
    val total: Double,
    val totalPage: Double
)
