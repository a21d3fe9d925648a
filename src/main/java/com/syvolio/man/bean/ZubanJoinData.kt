/*
 * Holds an id, a leftSeconds counter, a venue product view and a list of user summaries.
 */
package com.syvolio.man.bean

import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo

/**
 * state is a Double here, while ZuBanInfoData keeps its state as an Int.
 */
data class ZubanJoinData(
        val id: String,
        val leftSeconds: Long,
        val productVenuesViewVo: ProductVenuesViewVo,
        val state: Double,
        val userSimpVos: List<ZuBanListUserSimpVo>
)
