/*
 * Immutable value holder for one order record: money as Double, times and ids as String, codes as
 * Int, plus a SkuOrderItemVo list and one nested VenuesSimpleVo.
 */
package com.zenvara.tennis.bean

/**
 * As a data class it compares all fields in equals; the four Any fields accept any non-null value,
 * so readers must cast them.
 */
data class SkuOrderVo(
    val addTime: String,
    val amount: Double,
    val cancelTime: Any,
    val cancelType: Any,
    val channel: String,
    val channelName: String,
    val consignee: String,
    val countdownTimes: String,
    val couponDiscount: Double,
    val downwindButtonShow: Int,
    val downwindId: String,
    val id: String,
    val name: String,
    val paymentTime: String,
    val phone: String,
    val price: Double,
    val remark: Any,
    val skuOrderItemVos: List<SkuOrderItemVo>,
    val sn: String,
    val state: Int,
    val successTime: String,
    val type: Int,
    val updateTime: String,
    val venuesCardOrderSearchVos: Any,
    val venuesId: String,
    val venuesSimpleVo: VenuesSimpleVo,
    val venuesState: Int
)
