/*
 * Top-level wrapper pairing one page of course-list data with message and status strings.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseListBean(
    val `data`: CourseListData,
    val msg: String,
    val status: String
)
