/*
 * Wraps a non-null Data payload with message and status strings.
 */
package com.zenvara.tennis.coach.bean

data class ChildOderDetail(
        val data: Data,
        val msg: String,
        val status: String
)
