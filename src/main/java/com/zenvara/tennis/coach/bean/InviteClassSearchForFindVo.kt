/*
 * Mutable record of one invite-class search result; each field is a non-null var that can be
 * changed after construction.
 */
package com.zenvara.tennis.coach.bean

/**
 * countdownTimes stays text, and state and productType are raw Ints with no checks here.
 */
data class InviteClassSearchForFindVo(
    var address: String,
    var countdownTimes: String,
    var hours: Int,
    var inviteOrderId: String,
    var name: String,
    var needNum: Int,
    var num: Int,
    var price: Double,
    var productVenuesId: String,
    var state: Int,
    var venuesLogo: String,
    var productType: Int,
    var venuesId: String,
    var venuesName: String
)
