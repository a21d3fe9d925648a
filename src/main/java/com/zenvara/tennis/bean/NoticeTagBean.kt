/*
 * Holds a list of MatchNoticeTagSearchVo items, alongside msg and status strings.
 */
package com.zenvara.tennis.bean

data class NoticeTagBean (
    val matchNoticeTagSearchVos: List<MatchNoticeTagSearchVo>,
    val msg: String,
    val status: String
)
