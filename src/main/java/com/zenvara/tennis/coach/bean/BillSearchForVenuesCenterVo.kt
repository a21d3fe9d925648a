/*
 * Mutable record of one bill entry, holding its add time, Double amount, id, name and sn.
 */
package com.zenvara.tennis.coach.bean

data class BillSearchForVenuesCenterVo(
        var addTime: String,
        var amount: Double,
        var id: String,
        var name: String,
        var sn: String
)
