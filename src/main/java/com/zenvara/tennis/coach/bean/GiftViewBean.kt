/*
 * Plain holder of an integer status, message and id; only status is reassignable.
 */
package com.zenvara.tennis.coach.bean

data class GiftViewBean(var status:Int, val msg:String, val id: String)
