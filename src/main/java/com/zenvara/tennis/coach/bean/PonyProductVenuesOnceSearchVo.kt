/*
 * Venue offer holding id, count num, amount and discountPrice; unlike the monthly one, not
 * Serializable.
 */
package com.zenvara.tennis.coach.bean

data class PonyProductVenuesOnceSearchVo(var amount: Double,var discountPrice:Double,
                                         var id:String,var num:Int)
