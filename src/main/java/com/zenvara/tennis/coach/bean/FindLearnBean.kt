/*
 * Carries a page of InviteClassSearchForFindVo items with status, message and paging totals.
 */
package com.zenvara.tennis.coach.bean

data class FindLearnBean(
    var inviteClassSearchForFindVos: List<InviteClassSearchForFindVo>,
    var msg: String,
    var pageSize: Int,
    var status: String,
    var total: Int,
    var totalPage: Int
)
