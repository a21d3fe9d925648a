/*
 * Groups an id, a state, leftSeconds as Long, a ProductVenuesSearchVo and a list of
 * ZuBanListUserSimpVo.
 */
package com.syvolio.man.bean

import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo

data class InviteClassSearchVo(
        val id: String,
        val leftSeconds: Long,
        val productVenuesSearchVo: ProductVenuesSearchVo,
        val state: Int,
        val userSimpVos: List<ZuBanListUserSimpVo>
)
