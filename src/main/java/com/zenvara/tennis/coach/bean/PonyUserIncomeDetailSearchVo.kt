/*
 * Holds one income detail entry: amount as a Double, add-time string, plus a nickname and photo.
 */
package com.zenvara.tennis.coach.bean

data class PonyUserIncomeDetailSearchVo (
    var addTime: String,
    var amount: Double,
    var id: String,
    var nickname: String,
    var photo: String
)
