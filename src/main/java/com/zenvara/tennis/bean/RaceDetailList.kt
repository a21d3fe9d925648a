/*
 * Mutable data holder pairing an id, round number, open flag and state with a mutable list of
 * VSSearchBean entries.
 */
package com.zenvara.tennis.bean

data class RaceDetailList(
  var id: String,
  var round: Int,
  var isOpen: Boolean,
  var state: Int,
  var detailList: MutableList<VSSearchBean>
)
