package com.syvolio.man.bean

/**上门 邀请别人我的订单 */
data class MyInviteInviteorder(
    val addTime: String,
    val amount: Double,
    val callback: Any,
    val cancelTime: Any,
    val channel: String,
    val consignee: String,
    val countdownTimes: String,
    val couponDiscount: Any,
    val courtType: Any,
    val enabled: Int,
    val id: String,
    val isInitiated: Int,
    val name: Any,
    val num: Any,
    val paymentTime: String,
    val phone: String,
    val price: Double,
    val productType: Any,
    val remark: Any,
    val sn: String,
    val dougongJson: String,
    val state: Int,
    val successTime: Any,
    val updateTime: Any,
)
