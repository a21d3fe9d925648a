package com.syvolio.man.bean

/** 约-我的-邀请，别人我的订单 */
data class MySFQBean(
    val `data`: MySFQData,
    val msg: String,
    val status: String,
)
