/*
 * Holds one income entry, read-only: photo, nickname, time as text and a Double amount.
 */
package com.zenvara.tennis.coach.bean

data class IncomeList(
    val photo: String,
    val nickname: String,
    val addTime: String,
    val amount: Double
)
