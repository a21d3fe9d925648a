package com.zenvara.tennis.coach.bean

/**
 * 订单
 */
data class Ponyuserordervo(

	var addTime: String,

	var amount: Double,

	var channelName: String,

	var couponDiscount: Double,

	var id: String,

	var name: String,

	var paymentTime: String,

	var ponyProductPlatformTypeName: String,

	var price: Double,

	var sn: String,

	var successTime: String,

	var type: Int,

	var venuesName: String
)
