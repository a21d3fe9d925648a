/*
 * A page of Row entries with the overall total count and the total page count.
 */
package com.syvolio.man.bean

data class Data(
    val rows: List<Row>,
    val total: Int,
    val totalPage: Int
)
