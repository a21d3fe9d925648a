package com.zenvara.tennis.coach.bean

/**
 * des:发布职位用bean
 */
data class Release(
    val status:Int,
    val msg: String,
    val downwindskuinfovo: DownWindSkuInfoVo
)
