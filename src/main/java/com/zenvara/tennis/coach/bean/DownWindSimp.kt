/*
 * Immutable holder for one session's venue, participants, price, time and head counts.
 */
package com.zenvara.tennis.coach.bean

import com.zenvara.tennis.bean.VenuesSimpleVo

/**
 * DownWindSimpVo carries this as its nullable downwindsimpvo field.
 */
data class DownWindSimp(
    val state: Int,
    val maxNum: Int,
    val nowNum: Int,
    val price: String,
    val datetime: String,
    val venuesSimpleVo: VenuesSimpleVo,
    val userSimpVos: ArrayList<UserSimpVo>
)
