/*
 * Mutable data class holding an add time, logo, name, Double price and string type.
 */
package com.zenvara.tennis.coach.bean

data class PonyVenuesDonationBillSearchVo (
    var addTime: String,
    var logo: String,
    var name: String,
    var price: Double,
    var type: String
)
