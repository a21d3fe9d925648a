/*
 * Wraps a list of AddListData entries with a status string and message.
 */
package com.zenvara.tennis.bean

data class AddListBean(
    val data: List<AddListData>,
    val msg: String,
    val status: String
)
