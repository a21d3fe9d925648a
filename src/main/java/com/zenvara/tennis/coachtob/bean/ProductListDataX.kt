/*
 * Immutable product record whose price is held as text and whose updateTime accepts any non-null
 * value.
 */
package com.zenvara.tennis.coachtob.bean

data class ProductListDataX(
    val addTime: String,
    val `desc`: String,
    val enabled: Int,
    val id: String,
    val name: String,
    val price: String,
    val type: Int,
    val updateTime: Any
)
