/*
 * Pairs a status code and message with a list of SearchVideoItem results.
 */
package com.zenvara.tennis.coach.bean

data class SearchVideo(val status: Int, val msg: String, val cityTennisStudyItemVos: ArrayList<SearchVideoItem>)
