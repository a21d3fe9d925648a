/*
 * Wraps one SixListBeanZ page together with a status string and a message string.
 */
package com.zenvara.tennis.coachtob.bean

data class SixListBean(
    val data: SixListBeanZ,
    val msg: String,
    val status: String
)
