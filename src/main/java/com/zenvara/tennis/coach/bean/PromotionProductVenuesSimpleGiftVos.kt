package com.zenvara.tennis.coach.bean

/**
 * des:课程包明细
 */
data class PromotionProductVenuesSimpleGiftVos(
    /**
     *标签id
     */
    var tag:String,

    /**
     *标签名称
     */
    var title:String)
