/*
 * Immutable invite record combining seconds left, a venue view, numeric state and user summaries.
 */
package com.syvolio.man.bean

data class InviteClassViewVo(
    val id: String,
    val leftSeconds: Int,
    val productVenuesViewVo: ProductVenuesViewVo,
    val state: Int,
    val userSimpVos: List<UserSimpVo>
)
