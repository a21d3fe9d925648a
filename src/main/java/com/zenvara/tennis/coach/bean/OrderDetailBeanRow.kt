/*
 * Holds one order detail row that combines price, amount and count fields with nested UserInfo and
 * VenuesSimpleVo summaries.
 */
package com.zenvara.tennis.coach.bean

import com.zenvara.tennis.bean.VenuesSimpleVo

/**
 * testScoreState is a String, while state, type and isNew are Int codes.
 */
data class OrderDetailBeanRow(
    val amount: Double,
    val desc: String,
    val address: String,
    val id: String,
    val isNew: Int,
    val name: String,
    val price: Double,
    val userSimpVo: UserInfo,
    val sn: String,
    val testScoreState: String,
    val state: Int,
    val type: Int,
    val num: Int,
    val venuesName: String,
    val venuesSimpleVo: VenuesSimpleVo
)
