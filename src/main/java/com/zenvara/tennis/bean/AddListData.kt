/*
 * Holds one entry's fields as an immutable data class; price is typed Any, so readers must check
 * its runtime type.
 */
package com.zenvara.tennis.bean

data class AddListData(
    val addTime: String,
    val content: String,
    val enabled: Double,
    val id: String,
    val img: String,
    val intro: String,
    val iverticalImg: String,
    val name: String,
    val orderNum: Double,
    val price: Any,
    val shareImg: String,
    val type: Double,
    val updateTime: String
)
