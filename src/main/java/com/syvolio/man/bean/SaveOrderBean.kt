/*
 * Wraps one SaveOrderData payload together with non-null msg and status strings.
 */
package com.syvolio.man.bean

data class SaveOrderBean(
    val data: SaveOrderData,
    val msg: String,
    val status: String
)
