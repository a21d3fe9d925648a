/*
 * Holds one pay order record as immutable properties; as a data class, equals, hashCode and copy
 * cover every constructor property.
 */
package com.zenvara.tennis.bean

/**
 * Counts and states such as num, state and billState are Double, so a count of 2 is held as 2.0;
 * Any fields take any non-null value.
 */
data class PayOrderSkuorder(
        val addTime: String,
        val amount: Double,
        val billState: Double,
        val callback: Any,
        val cancelTime: Any,
        val cancelType: Any,
        val channel: String,
        val consignee: String,
        val countdownTimes: String,
        val couponDiscount: Double,
        val enabled: Double,
        val id: String,
        val name: String,
        val num: Double,
        val outSn: String,
        val paymentTime: String,
        val phone: String,
        val price: Double,
        val productVenuesUser: Any,
        val remark: Any,
        val sn: String,
        val dougongJson: String,
        val state: Double,
        val successTime: Any,
        val type: Double,
        val updateTime: Any,
        val useType: Any,
        val venuesName: String,
        val venuesState: Double
)
