/*
 * Holds one supply record; the backticks around its last field name let it use Kotlin's val
 * keyword.
 */
package com.syvolio.man.bean

data class MySupplyRow(
    val addTime: String,
    val comeFrom: Double,
    val comment: String,
    val id: String,
    val isAdd: Double,
    val `val`: Int
)
