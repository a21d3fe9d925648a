/*
 * Serializable monthly venue offer with id, count num, amount and a Double discountPrice.
 */
package com.zenvara.tennis.coach.bean

import java.io.Serializable

data class PonyProductVenuesMonthSearchVo(var amount: Double,var discountPrice:Double,
                                          var id:String,var num:Int):Serializable
