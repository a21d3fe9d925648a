/*
 * Holds one detail record as a data class whose fields are all set at construction, with a
 * read-only item list, a mutable user list and a nested VenuesSimpleVo2.
 */
package com.syvolio.man.bean

import com.zenvara.tennis.coach.bean.VenuesSimpleVo2
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

/**
 * Fields typed Any need checking or casting by readers; userSimpVos can change after construction.
 */
data class MySFQDetailData(
    val addTime: String,
    val cancelTime: String,
    val cancelType: Int,
    val courtSn: Any,
    val courtTypeName: Any,
    val dateTime: Any,
    val id: String,
    val maxNum: Int,
    val mobile: String,
    val nickname: String,
    val nowNum: Int,
    val photo: String,
    val price: Any,
    val remark: Any,
    val skuOrderItemVos: List<SkuOrderItemVosBean>,
    val sn: String,
    val state: Int,
    val type: Int,
    val userSimpVos: MutableList<MySFQDetailUserSimpVo>,
    val venuesAddress: String,
    val venuesImg: String,
    val venuesLogo: String,
    val venuesMobile: String,
    val venuesName: String,
    val venuesSimpleVo: VenuesSimpleVo2,
)
