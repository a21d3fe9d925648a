/*
 * Wraps a course detail payload together with a string code and a message.
 */
package com.syvolio.man.bean

data class CourseDetailBean(
    val code: String,
    val `data`: CourseDetailData,
    val msg: String
)
