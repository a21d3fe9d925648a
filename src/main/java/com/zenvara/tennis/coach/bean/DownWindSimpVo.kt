package com.zenvara.tennis.coach.bean

/**
 * 逛风广场球场信息
 */
data class DownWindSimpVo(
    val msg: String,
    val status: Int,
    val downwindsimpvo: DownWindSimp?
)
