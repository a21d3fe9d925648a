/*
 * Carries a token string alongside msg and status, all read-only strings.
 */
package com.zenvara.tennis.bean

data class QiuNiuTokenBean(
    val msg: String,
    val status: String,
    val token: String
)
