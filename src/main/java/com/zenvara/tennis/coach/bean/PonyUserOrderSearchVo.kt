/*
 * Mutable data class holding a Double amount, string ids, sn and names, and an integer type.
 */
package com.zenvara.tennis.coach.bean

data class PonyUserOrderSearchVo(
    var amount: Double,
    var id: String,
    var name: String,
    var ponyProductPlatformTypeName: String,
    var sn: String,
    var type: Int,
    var venuesName: String
)
