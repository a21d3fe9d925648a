/*
 * Holds one chat message; isShowTime alone is mutable and defaults to true.
 */
package com.zenvara.tennis.recruit.bean

data class ChatMsgData(
    var isShowTime: Boolean = true,
    val addTime: String,
    val content: String,
    val id: String,
    val jobChatId: String,
    val owner: Int,
    val providerEnabled: Int,
    val state: Int,
    val type: Int,
    val wantedEnabled: Int
)
