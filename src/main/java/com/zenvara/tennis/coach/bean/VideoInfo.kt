package com.zenvara.tennis.coach.bean

/**
 * 视频信息
 */
data class VideoInfo(
    val id:String,
    val iverticalImg:String,
    val title:String,
    val type:Int,
    val tollType:Int,
    val albumType:Int,
    val joinScore:Int,
    val maxNum:String,//最大人数
    val tag:String,
    val readNum:Int //浏览量
)
