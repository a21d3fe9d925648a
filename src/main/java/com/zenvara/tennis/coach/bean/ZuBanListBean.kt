/*
 * Response envelope pairing a status string and message with a ZuBanListData payload.
 */
package com.zenvara.tennis.coach.bean

data class ZuBanListBean(
    val `data`: ZuBanListData,
    val msg: String,
    val status: String
)
