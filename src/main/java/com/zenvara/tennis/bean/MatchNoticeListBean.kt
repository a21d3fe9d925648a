/*
 * Data class holding a MatchNoticeSearchVo list plus msg and status strings.
 */
package com.zenvara.tennis.bean

data class MatchNoticeListBean(
        val matchNoticeSearchVos: List<MatchNoticeSearchVo>,
        val msg: String,
        val status: String
)
