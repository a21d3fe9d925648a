/*
 * Immutable order record with scalar order fields plus two nested lists, the order items and the
 * venue card order search entries.
 */
package com.zenvara.tennis.bean

import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean

/**
 * Every property is a non-null val with no default, so each constructor call must supply all of
 * them; equals, hashCode and copy cover every field.
 */
data class Skuorder(
    val addTime: String,
    val amount: Double,
    val channel: String,
    val channelName: String,
    val consignee: String,
    val countdownTimes: String,
    val couponDiscount: Int,
    val downwindButtonShow: Int,
    val downwindId: String,
    val id: String,
    val name: String,
    val paymentTime: String,
    val phone: String,
    val price: Double,
    val remark: String,
    val skuOrderItemVos: List<SkuOrderItemVo>,
    val sn: String,
    val state: Int,
    val successTime: String,
    val type: Int,
    val updateTime: String,
    val venuesCardOrderSearchVos: List<CalAutomaticBean.VenuesCardOrderSearchVosBean>,
    val venuesId: String,
    val venuesState: Int
)
