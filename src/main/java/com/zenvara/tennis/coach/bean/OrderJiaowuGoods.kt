/*
 * Immutable goods record; updateTime is typed Any, so typed use needs a cast.
 */
package com.zenvara.tennis.coach.bean

data class OrderJiaowuGoods(
    val addTime: String,
    val desc: String,
    val enabled: Int,
    val id: String,
    val name: String,
    val price: Double,
    val type: Int,
    val updateTime: Any
)
