/*
 * Holds a response's status, message and list of PromotionProductVenuesSimpleVos entries as
 * mutable properties.
 */
package com.zenvara.tennis.coach.bean

data class VenueDetailsSimpleCouponBean(
        var msg: String,
        var promotionProductVenuesSimpleListVos: List<PromotionProductVenuesSimpleVos>,
        var status: String
)
