/*
 * Immutable record that wraps a BallSearchVo with add and end time strings, an order count and an
 * integer state.
 */
package com.zenvara.tennis.bean

data class MemberListData(
    val addTime: String,
    val skuOrderCount: Int,
    val ballSearchVo: BallSearchVo,
    val endTime: String,
    val id: String,
    val state: Int
)
