/*
 * Holds CommentListRow entries with total and totalPage counts and extraData typed Any.
 */
package com.zenvara.tennis.bean

data class CommentListData(
    val extraData: Any,
    val rows: List<CommentListRow>,
    val total: Int,
    val totalPage: Int
)
