/*
 * Carries one order row: its id, remaining seconds, product details, an integer state and a list
 * of user entries.
 */
package com.syvolio.man.bean

import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo

data class ClassOrderRow(
    val id: String,
    val leftSeconds: Long,
    val productVenuesSearchVo: ProductVenuesSearchVo,//商品信息
    val state: Int,
    val userSimpVos: List<ZuBanListUserSimpVo>
)
