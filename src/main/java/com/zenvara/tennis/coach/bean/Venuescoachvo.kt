/*
 * Describes one coach by id, image, mobile, nickname and male, which is kept as an Int.
 */
package com.zenvara.tennis.coach.bean

data class Venuescoachvo(var id: String, var img: String, var male: Int, var mobile: String,var nickname:String)
