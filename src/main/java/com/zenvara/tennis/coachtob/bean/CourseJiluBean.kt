package com.zenvara.tennis.coachtob.bean

/**
 * 上课 记录
 */

data class CourseJiluBean(
      val data: CourseJiluData,
      val msg: String,
      val status: String
)
