/*
 * Holds id, enabled and time fields as strings, except updateTime, typed Any.
 */
package com.zenvara.tennis.bean

data class SkuData(
    val addTime: String,
    val enabled: String,
    val endTime: String,
    val id: String,
    val startTime: String,
    val updateTime: Any
)
