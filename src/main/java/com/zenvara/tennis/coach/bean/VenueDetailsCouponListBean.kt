/*
 * Holds a response's message and status with a list of venue promotion products.
 */
package com.zenvara.tennis.coach.bean

data class VenueDetailsCouponListBean(
    var msg: String,
    var promotionProductVenuesListVos: MutableList<PromotionProductVenuesVos>,
    var status: String
)
