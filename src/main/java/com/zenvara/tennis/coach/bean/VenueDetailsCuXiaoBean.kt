/*
 * Holds a response's status, message and list of PromotionProductVenuesSimpleGiftVos entries as
 * mutable properties.
 */
package com.zenvara.tennis.coach.bean

data class VenueDetailsCuXiaoBean(
        var msg: String,
        var promotionProductVenuesSimpleGiftListVos: List<PromotionProductVenuesSimpleGiftVos>,
        var status: String
)
