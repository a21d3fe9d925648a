package com.zenvara.tennis.coach.bean

import java.util.ArrayList

/**
 *活动订单
 */

data class ActivityOrder
(
    //状态
    val status : Int,
    val msg : String,

    val total : Int,
    val totalPage : Int,
    val pageSize : Int,
    //活动订单集合
    val cityTennisActivityOrderSearchVos : ArrayList<OrderInfo>,
    //旧活动订单集合
    val activityOrderSearchVos : ArrayList<OrderInfo>,
    //商品订单集合
    val cityTennisProductOrderVos : ArrayList<OrderInfo>
)
