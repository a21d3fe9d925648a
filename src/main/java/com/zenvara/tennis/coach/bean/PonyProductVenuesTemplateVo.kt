/*
 * Template time slot: id, an Int sn, and start and end time strings.
 */
package com.zenvara.tennis.coach.bean

data class PonyProductVenuesTemplateVo(var endTime:String,var id:String,
                                       var sn:Int,var startTime:String)
