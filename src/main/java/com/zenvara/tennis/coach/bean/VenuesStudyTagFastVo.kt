package com.zenvara.tennis.coach.bean

/**
 * 实训商品AppVo
 */
data class VenuesStudyTagFastVo(
    var countdownTimes: String,
    var inviteOrderId: String,
    var name: String, // 标签名称
    var needNum: Int, // 所需人数
    var playType: Int, // 训练方式 1:团体训练 2:约球训练
    var productType: Int, // 商品类型
    var hours: Int, // 课程总时长
    var productVenuesId: String
)
