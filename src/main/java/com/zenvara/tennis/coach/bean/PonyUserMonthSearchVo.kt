/*
 * Mutable data class holding string times and ids, an integer state, and a nested list of
 * PonyUserOnceSearchVo entries.
 */
package com.zenvara.tennis.coach.bean

data class PonyUserMonthSearchVo (
    var endTime: String,
    var id: String,
    var ponyUserOnceSearchVos: List<PonyUserOnceSearchVo>,
    var positionTime: String,
    var state: Int,
    var venuesId: String,
    var ponyProductVenuesId: String
)
