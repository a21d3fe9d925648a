/*
 * Response wrapper pairing a code and message with one VideoDetailData payload.
 */
package com.zenvara.tennis.bean

data class VideoDetailBean(
    val code: String,
    val `data`: VideoDetailData,
    val msg: String
)
