package com.zenvara.tennis.bean

//评论列表
data class CommentListBean(
    val `data`: CommentListData,
    val msg: String,
    val status: String
)
