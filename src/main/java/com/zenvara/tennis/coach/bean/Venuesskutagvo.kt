package com.zenvara.tennis.coach.bean

/**
 * 场馆标签
 */
data class Venuesskutagvo(var airPrice: String,
                          var airType: Int,
                          var isVenuesMemberService: Int,
                          var lightPrice: String,
                          var lightType: Int,
                          var minDiscount: Double,
                          var minPrice: Double,
                          var venuesId: String)
