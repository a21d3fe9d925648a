/*
 * Data class pairing a MatchInfoData payload with msg and status strings.
 */
package com.zenvara.tennis.bean

data class MatchInfoBean(
        val `data`: MatchInfoData,
        val msg: String,
        val status: String
)
