/*
 * Holds a response's message and status with a list of venue gift promotion products.
 */
package com.zenvara.tennis.coach.bean

data class VenueDetailCuXiaoListBean(
    var msg: String,
    var promotionProductVenuesGiftListVos: MutableList<PromotionProductVenuesGiftVos>,
    var status: String
)
