/*
 * Carries one booking record with its venue, participant list, price, capacity, state and
 * cancellation details.
 */
package com.zenvara.tennis.bean

/**
 * Fields typed Any accept any non-null value, so callers must cast them before use.
 */
data class FreeData(
        val addTime: String,
        val cancelTime: String,
        val cancelType: Int,
        val courtSn: Any,
        val courtTypeName: Any,
        val dateTime: String,
        val downwindId: String,
        val id: String,
        val maxNum: Int,
        val nowNum: Any,
        val price: Double,
        val remark: Any,
        val skuOrderItemVos: List<Any>,
        val sn: String,
        val state: Int,
        val type: Int,
        val userSimpVos: List<UserSimpVo>,
        val venuesSimpleVo: VenuesSimpleVo
)
