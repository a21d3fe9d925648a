/*
 * Holds PonyUserOrderSearchVo results with status, message and pageSize, total and totalPage
 * counts.
 */
package com.zenvara.tennis.coach.bean

data class TrainningCampOrderListBean(
    var msg: String,
    var pageSize: Int,
    var ponyUserOrderSearchVos: List<PonyUserOrderSearchVo>,
    var status: String,
    var total: Int,
    var totalPage: Int
)
