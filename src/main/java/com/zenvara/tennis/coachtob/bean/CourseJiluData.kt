/*
 * One page of class records, nested as CourseJiluBean.data: paging counters plus the page's
 * records in dataList.
 */
package com.zenvara.tennis.coachtob.bean

data class CourseJiluData(
      val currentPage: Int,
      val dataList: List<CourseJiluDataX>,
      val offset: Int,
      val pageSize: Int,
      val realSize: Int,
      val total: Int,
      val totalPage: Int
)
