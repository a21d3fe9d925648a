/*
 * Holds one page of PonyVenuesDonationBillSearchVo results, with total, pageSize and totalPage
 * counts alongside status and message text.
 */
package com.zenvara.tennis.coach.bean

data class VenueDonationBillBean(
        var msg: String,
        var pageSize: Int,
        var ponyVenuesDonationBillSearchVos: List<PonyVenuesDonationBillSearchVo>,
        var status: String,
        var total: Int,
        var totalPage: Int
)
