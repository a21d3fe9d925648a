package com.zenvara.tennis.bean

//传递的数据类
data class FujianBean(
    val iverticalImg: String,
    val studyMenuId: String,
    val studyFootagePackId: String
)
