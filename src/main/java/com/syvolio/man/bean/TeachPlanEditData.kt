/*
 * One page of TeachPlanEditRow entries with Double totals and an untyped extraData value.
 */
package com.syvolio.man.bean

data class TeachPlanEditData(
    val extraData: Any,
    val rows: List<TeachPlanEditRow>,
    val total: Double,
    val totalPage: Double
)
