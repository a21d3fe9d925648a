/*
 * Immutable record for one row: times, counts, price, state codes, venue details, ordered items
 * and participants, all fixed at construction.
 */
package com.syvolio.man.bean

/**
 * Several properties are typed Any, so reading them needs a type check or cast; equality compares
 * every property, including both lists.
 */
data class MySFQRow(
    val addTime: String,
    val cancelTime: String,
    val cancelType: Int,
    val courtSn: Any,
    val courtTypeName: Any,
    val dateTime: String,
    val id: String,
    val downwindId: String,
    val maxNum: Int,
    val mobile: String,
    val nickname: Any,
    val nowNum: Int,
    val photo: Any,
    val price: String,
    val remark: String,
    val skuOrderItemVos: List<SkuOrderItemVo>,
    val sn: String,
    val state: Int,
    val type: Int,
    val userSimpVos: List<Any>,
    val venuesAddress: String,
    val venuesImg: String,
    val venuesLogo: String,
    val venuesSimpleVo: VenuesSimpleVo,
    val venuesMobile: String,
    val venuesName: String
)
