package com.zenvara.tennis.coach.bean

/**
 * 获取某月某天的训练计划
 */
data class TrainingDotForDate(
    val status: String,
    val msg: String,
    val datetimes: ArrayList<String>?,
    val academiccourselistvos: ArrayList<String>?
)
