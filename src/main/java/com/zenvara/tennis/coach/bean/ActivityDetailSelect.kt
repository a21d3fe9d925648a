package com.zenvara.tennis.coach.bean

/**
 * @describe 活动细选
 */

data class ActivityDetailSelect
(
    //细选id
    val id : String,
    //标题
    val title : String,
    //活动周期
    val cycle : String,
    //报名状态
    val state : Int,
    //细选价格
    val price : Double,
    //平台会员价
    val memberPrice : Double,
    //商品库存
    val num : Int,
    //平台会员折扣金额
    val memberDiscountFee : Double,
    //是不是被选中状态
    var enabled :  Boolean = false
)
