/*
 * Carries identifiers, title, a count and integer state, type and album codes for one video.
 */
package com.zenvara.tennis.coach.bean

data class SearchVideoItem(val cityTennisStudyId: String, val cityTennisStudyItemId: String, val title: String, val num: Int, val openState: Int,val type: Int,val albumType: Int)
