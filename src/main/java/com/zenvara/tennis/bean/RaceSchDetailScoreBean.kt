/*
 * Holds two integer scores for one id, where both flags fall back to false and 0 when they are not
 * passed.
 */
package com.zenvara.tennis.bean

data class RaceSchDetailScoreBean(
  var aScore: Int,
  var bScore: Int,
  var id: String,
  var isNeedUpload: Boolean = false, // 该数据是否需要上传
  var isDiff: Int = 0 // 该数据和上次是否有变化
)
