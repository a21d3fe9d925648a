/*
 * Paged RecruitBean rows with their total and totalPage; extraData is typed Any, so its shape goes
 * unchecked.
 */
package com.zenvara.tennis.bean

import com.syvolio.main.entity.bean.RecruitBean

data class RecruitListData(
  val extraData: Any,
  val rows: List<RecruitBean>,
  val total: Int,
  val totalPage: Int
)
