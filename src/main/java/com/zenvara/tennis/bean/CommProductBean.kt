/*
 * Immutable holder pairing a code and msg with a CommProductData payload.
 */
package com.zenvara.tennis.bean

data class CommProductBean(
    val code: String,
    val data: CommProductData,
    val msg: String
)
