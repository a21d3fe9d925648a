package com.zenvara.tennis.coach.bean

/**
 * des:发布中出来的实体类；只带状态和提示的通用应答
 */
data class NormalBean(
    val status:Int,
    val msg:String
)
