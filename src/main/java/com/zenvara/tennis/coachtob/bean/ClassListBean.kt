/*
 * Wraps one page of ClassListDataX entries with a status string and a message string.
 */
package com.zenvara.tennis.coachtob.bean

data class ClassListBean(
    val data: ClassListData,
    val msg: String,
    val status: String
)
