/*
 * Carries only a message and a status string, with no payload.
 */
package com.zenvara.tennis.bean

data class CalBean(
        val msg: String,
        val status: String
)
