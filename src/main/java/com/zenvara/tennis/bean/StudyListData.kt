/*
 * Carries a list of StudyListRow items with StudyListExtraData; total and totalPage are Doubles,
 * not Ints.
 */
package com.zenvara.tennis.bean

data class StudyListData(
    val extraData: StudyListExtraData,
    val rows: List<StudyListRow>,
    val total: Double,
    val totalPage: Double
)
