/*
 * Holds one row of the 顺风车 order list: order id and sn, a numeric state, venue, time, amount, and
 * a separate downwindId.
 */
package com.zenvara.tennis.coach.bean

data class DownwindOrderSearchVos(val id:String,
                                  val sn:String,
                                  val state:Int,
                                  val name:String,
                                  val venuesName:String,
                                  val dateTime:String,
                                  val amount:String,
                                  val downwindId:String )
