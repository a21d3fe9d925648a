/*
 * Response wrapper that holds a string code and msg alongside a RecruitListData payload.
 */
package com.zenvara.tennis.bean

data class RecruitListBean(
  val code: String,
  val `data`: RecruitListData,
  val msg: String
)
