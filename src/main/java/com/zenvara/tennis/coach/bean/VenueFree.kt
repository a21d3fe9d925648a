/*
 * Holds one immutable entry with an id, date-time text, price text, and nowNum against maxNum.
 */
package com.zenvara.tennis.coach.bean

data class VenueFree(val id:String, val dateTime:String,
                     val maxNum:Int, val price:String, val nowNum:Int)
