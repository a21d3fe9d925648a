/*
 * Class details nested in each record as CourseJiluDataX.jiaowuClass, with updateTime left untyped
 * as Any.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseJiluJiaowuClass(
      val addTime: String,
      val desc: String,
      val enabled: Int,
      val id: String,
      val name: String,
      val state: Int,
      val updateTime: Any
)
