package com.zenvara.tennis.coach.bean

/**
 * 浏览量
 */
class ViewTimes(val status: Int,
                val msg: String,
                val readnum: Int
)
