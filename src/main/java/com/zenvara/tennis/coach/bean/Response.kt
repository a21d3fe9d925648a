package com.zenvara.tennis.coach.bean

/**
 * des:发布中出来的实体类
 */
data class Response(
    val status:Int,
    val msg:String
)
