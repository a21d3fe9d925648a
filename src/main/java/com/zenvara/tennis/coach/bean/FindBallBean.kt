/*
 * Holds one page of appointment search results with paging totals and status.
 */
package com.zenvara.tennis.coach.bean

data class FindBallBean(
    var appointmentSearchForFindVos:MutableList<AppointmentSearchForFindVo>,
    var msg:String,
    var pageSize:Int,
    var status:String,
    var total:Int,
    var totalPage:Int
)
