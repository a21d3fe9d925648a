/*
 * Wraps a list of ActivityData with a message and status string.
 */
package com.zenvara.tennis.coachtob.bean

data class ActivityBean(
    val data: List<ActivityData>,
    val msg: String,
    val status: String
)
