package com.zenvara.tennis.coachtob.bean

/**
 * 学生列表
 */

data class UserListBean(
    val data: UserListBeanData,
    val msg: String,
    val status: String
)
