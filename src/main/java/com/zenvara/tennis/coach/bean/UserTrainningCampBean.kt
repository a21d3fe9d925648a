/*
 * Holds one page of monthly user search results with status, message and paging totals.
 */
package com.zenvara.tennis.coach.bean

data class UserTrainningCampBean(
    var msg: String,
    var pageSize: Int,
    var ponyUserMonthSearchVos: MutableList<PonyUserMonthSearchVo>,
    var status: String,
    var total: Int,
    var totalPage: Int
)
