/*
 * One page of ZuBanListRow entries, with total and totalPage counts and untyped extraData.
 */
package com.zenvara.tennis.coach.bean

data class ZuBanListData(
    val extraData: Any,
    val rows: List<ZuBanListRow>,
    val total: Int,
    val totalPage: Int
)
