/*
 * Pairs a status code and message with a list of VideoLabel tags.
 */
package com.zenvara.tennis.coach.bean

data class SearchVideoLabel(val status: Int, val msg: String, val cityTennisStudyTagListVos:   ArrayList<VideoLabel>)
