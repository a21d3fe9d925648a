/*
 * Plain mutable holder for one order record, with no logic of its own.
 */
package com.zenvara.tennis.coach.bean

/**
 * As a data class, equals, hashCode and copy cover all eighteen fields, so the Any-typed ones use
 * their own equals.
 */
data class Ponyuserorder(

	var addTime: String,

	var amount: Double,

	var callback: Any,

	var cancelTime: Any,

	var channel: String,

	var couponDiscount: Double,

	var enabled: Int,

	var id: String,

	var moNum: Int,

	var name: String,

	var num: Int,

	var paymentTime: String,

	var price: Double,

	var sn: String,

	var state: Int,

	var successTime: Any,

	var type: Any,

	var updateTime: Any
)
