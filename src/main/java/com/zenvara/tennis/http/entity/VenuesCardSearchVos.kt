package com.zenvara.tennis.http.entity

//公共卡
data class VenuesCardSearchVos(
        val id: String, //卡id
        val img: String, //卡图片
        val name: String, //卡名称
        val price: String, //卡原价格
        val point: String, //积分获取
        val lowestDiscount: String, //卡优惠价格
        val type: Int, //公共卡类型
)
