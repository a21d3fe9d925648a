/*
 * Holds one payment option: label, icon drawable id and type key.
 */
package com.zenvara.tennis.coach.weight.pay

data class PayTypeBean(var name:String,var img:Int,var type: String)
