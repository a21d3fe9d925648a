package com.zenvara.tennis.coach.bean

/**
 * des:课程包申请课程包列表
 */
data class PromotionProductVenuesVos(
    /**
     * 授课范围id
     */
    var id: String,
    /**
     * 1自己场馆2对应公司场馆
     */
    var isOwn: Int,
    /**
     * 价格
     */
    var price: Double,
    /**
     * 规则
     */
    var rule:String,
    /**
     * 0正常1被禁
     */
    var soule:Int,
    var dateTime:String,
    /**
     * 场馆名称
     */
    var title:String)
