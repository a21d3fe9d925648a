/*
 * Holds one page of chat messages plus counters describing its paging.
 */
package com.zenvara.tennis.recruit.bean

data class ChatMsgBean(
    val currentPage: Int,
    val dataList: List<ChatMsgData>,
    val extraData: Any,
    val offset: Int,
    val pageSize: Int,
    val realSize: Int,
    val total: Int,
    val totalPage: Int
)
