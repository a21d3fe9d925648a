/*
 * Immutable holder of one user's summary fields, compared by value.
 */
package com.syvolio.man.bean

data class MySFQDetailUserSimpVo(
    val flowerNum: String,
    val id: String,
    val level: Int,
    val mobile: String,
    val nickname: String,
    val photo: String
)
