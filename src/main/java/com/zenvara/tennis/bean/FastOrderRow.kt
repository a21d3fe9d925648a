/*
 * Describes a single order entry: its identifiers, amount, add time, time type and BallSearchVo.
 */
package com.zenvara.tennis.bean

data class FastOrderRow(
        val addTime: String,
        val amount: Double,
        val ballSearchVo: BallSearchVo,
        val id: String,
        val sn: String,
        val timeType: Int
)
