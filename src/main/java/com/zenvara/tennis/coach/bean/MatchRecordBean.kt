/*
 * Holds one page of match records, with page size, total count, page count, a message and a status
 * string.
 */
package com.zenvara.tennis.coach.bean

data class MatchRecordBean(
    var matchUserRecordInfoSearchVos: List<MatchUserRecordInfoSearchVo>,
    var msg: String,
    var pageSize: Int,
    var status: String,
    var total: Int,
    var totalPage: Int
)
