/*
 * Holds a list of MemberVenuesMemberApplySearchVo items together with msg, status and the integer
 * pageSize, total and totalPage values.
 */
package com.zenvara.tennis.coach.bean

data class VenueQualificationBean(
    var memberVenuesMemberApplySearchVos: List<MemberVenuesMemberApplySearchVo>,
    var msg: String,
    var pageSize: Int,
    var status: String,
    var total: Int,
    var totalPage: Int
)
