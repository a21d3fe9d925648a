package com.zenvara.tennis.bean

/**
 * 卡券使用
 */
data class CardUseBean(
    val msg: String,
    val pageSize: Int,
    val skuOrderVos: List<SkuOrderVo>,
    val status: String,
    val total: Int,
    val totalPage: Int
)
