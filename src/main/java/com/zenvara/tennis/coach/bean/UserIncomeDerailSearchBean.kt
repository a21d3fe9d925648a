/*
 * Holds one page of income-detail search results, with the same message, status and paging fields
 * as the camp record page.
 */
package com.zenvara.tennis.coach.bean

data class UserIncomeDerailSearchBean (
    var msg: String,
    var pageSize: Int,
    var ponyUserIncomeDetailSearchVos: List<PonyUserIncomeDetailSearchVo>,
    var status: String,
    var total: Int,
    var totalPage: Int
) {
    override fun toString(): String {
        return "UserIncomeDerailSearchBean(msg=$msg, pageSize=$pageSize, ponyUserIncomeDetailSearchVos=$ponyUserIncomeDetailSearchVos, status=$status, total=$total, totalPage=$totalPage)"
    }
}
