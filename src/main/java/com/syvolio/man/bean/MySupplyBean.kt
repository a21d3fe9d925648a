/*
 * Wraps one MySupplyData payload with a message string and a status string.
 */
package com.syvolio.man.bean

data class MySupplyBean(
    val data: MySupplyData,
    val msg: String,
    val status: String
)
