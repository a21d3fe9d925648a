/*
 * Holds one order record with nested goods and student objects; updateTime is typed Any, so
 * callers must check its type before use.
 */
package com.zenvara.tennis.coach.bean

data class OrderDataX(
    val addTime: String,
    val amount: Double,
    val comment: String,
    val enabled: Int,
    val id: String,
    val jiaowuGoods: OrderJiaowuGoods,
    val jiaowuStudent: OrderJiaowuStudent,
    val state: Int,
    val updateTime: Any
)
