package com.zenvara.tennis.coach.bean

import java.util.ArrayList

//教学视频列表返回
data class TeachVideo(
    val status: Int,
    val msg: String,
    val total: Int,
    val totalPage: Int,
    val pageSize: Int,
    val cityTennisStudySearchVos: ArrayList<VideoInfo>
)
