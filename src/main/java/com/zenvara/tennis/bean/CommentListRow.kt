/*
 * Data holder for one comment row; its replys list is mutable, and parentId and replyUserSimpleVo
 * accept any type.
 */
package com.zenvara.tennis.bean

data class CommentListRow(
    val addTime: String,
    val canDelete: Int,
    val articleId: String,
    val content: String,
    val id: String,
    val parentId: Any,
    val replyUserSimpleVo: Any,
    val replys: MutableList<Reply>,
    val type: Int,
    val userSimpVo: CommentListUserSimpVo
)
