/*
 * One list entry joining product details, an Int state, leftSeconds, and its user summaries.
 */
package com.zenvara.tennis.coach.bean

data class ZuBanListRow(
    val id: String,
    val leftSeconds: Int,
    val productVenuesSearchVo: ZuBanListProductVenuesSearchVo,
    val state: Int,
    val userSimpVos: List<ZuBanListUserSimpVo>
)
