/*
 * Wraps an activity response, putting a code and message around one ActivityData payload.
 */
package com.zenvara.tennis.bean

data class ActivityBean(
    val code: String,
    val `data`: ActivityData,
    val msg: String
)
