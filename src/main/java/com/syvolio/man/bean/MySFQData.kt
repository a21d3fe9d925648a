/*
 * Wraps a list of MySFQRow entries with total and totalPage counts held as Double.
 */
package com.syvolio.man.bean

data class MySFQData(
    val extraData: Any,
    val rows: List<MySFQRow>,
    val total: Double,
    val totalPage: Double
)
