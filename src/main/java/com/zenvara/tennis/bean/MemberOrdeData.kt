/*
 * Immutable record that combines a BallSearchVo with a Double amount, an id, sn, dougongJson and
 * an integer timeType.
 */
package com.zenvara.tennis.bean

data class MemberOrdeData(
    val addTime: String,
    val amount: Double,
    val ballSearchVo: BallSearchVo,
    val id: String,
    val sn: String,
    val dougongJson: String,
    val timeType: Int
)
