/*
 * Holds an id, nickname, photo and two Int growth counters, unlike the Double numbers in the
 * sibling records.
 */
package com.zenvara.tennis.bean

data class StudyListExtraData(
    val growth: Int,
    val id: String,
    val nickname: String,
    val photo: String,
    val usedGrowth: Int
)
