/*
 * One video item whose openState and isSelected, default false, can change in place.
 */
package com.zenvara.tennis.coach.bean

data class TeachVideoList(
        val cityTennisStudyItemId: String,
        val num: Int,
        val url: String,
        var openState: Int,
        val content: String,
        val readNum: Int,
        var isSelected: Boolean = false
)
