/*
 * Immutable holder for a reply's fields, with nested replies left untyped and two separate user
 * summaries.
 */
package com.zenvara.tennis.bean

data class Reply(
        val addTime: String,
        val canDelete: Int,
        val articleId: String,
        val content: String,
        val id: String,
        val parentId: String,
        val replyUserSimpleVo: UserSimpVo,
        val replys: List<Any>,
        val type: Int,
        val userSimpVo: UserSimpVo
)
