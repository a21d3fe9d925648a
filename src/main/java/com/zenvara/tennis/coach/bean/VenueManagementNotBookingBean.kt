/*
 * Holds a list of BillSearchForVenuesCenterVo items together with msg, status and the integer
 * pageSize, total and totalPage values.
 */
package com.zenvara.tennis.coach.bean

data class VenueManagementNotBookingBean(
    var billSearchForVenuesCenterVos: List<BillSearchForVenuesCenterVo>,
    var msg: String,
    var pageSize: Int,
    var status: String,
    var total: Int,
    var totalPage: Int
)
