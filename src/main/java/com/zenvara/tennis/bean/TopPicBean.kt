/*
 * Holds a Data payload together with message and status text.
 */
package com.zenvara.tennis.bean

data class TopPicBean(
    val data: Data,
    val msg: String,
    val status: String
)
