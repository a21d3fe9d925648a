/*
 * Response wrapper that pairs a FreeData payload with a msg and a string status.
 */
package com.zenvara.tennis.bean

data class RelesaeFreeData(
    val data: FreeData,
    val msg: String,
    val status: String
)
